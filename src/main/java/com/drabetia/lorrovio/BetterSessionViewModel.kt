package com.drabetia.lorrovio

import androidx.lifecycle.ViewModel
import app.poll.listener.ActionListener
import app.poll.listener.MessageListener
import com.drabetia.template.BetterError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import result.UiState

/**
 * Listens on the message bus for the session-expired message (key 2, sent by SessionInterceptor on
 * a 401) and publishes its error as Content, which BetterSessionActivity shows.
 */
class BetterSessionViewModel(private val messageManager: ActionListener) : ViewModel() {

    private val mutableUiState = MutableStateFlow<UiState<BetterError>>(UiState.Idle())
    val uiState: StateFlow<UiState<BetterError>> = mutableUiState

    private val sessionExpiredListener = object : MessageListener {
        override fun onReceive(tp: Int, data: Any?) {
            if (data is BetterError) {
                mutableUiState.value = UiState.Content(data)
            }
        }
    }

    init {
        messageManager.notifyItemAction(SESSION_EXPIRED, sessionExpiredListener)
    }

    override fun onCleared() {
        messageManager.notifyOptionSelected(sessionExpiredListener)
        super.onCleared()
    }

    companion object {
        const val SESSION_EXPIRED = 2
    }
}
