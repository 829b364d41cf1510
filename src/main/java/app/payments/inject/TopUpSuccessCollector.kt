/*
 * Handles the payment verification flow: Empty shows the loader, Loading and Error clear it, and a
 * Content of true calls the success callback. After any Content, topUpState returns to Loading and
 * the loader is cleared whether or not the payment verified. An Error is stored in topUpState so
 * that the scene shows the error dialog.
 */
package app.payments.inject

import androidx.compose.runtime.MutableState
import result.UiState as ViewState
import app.payments.inject.setFlag
import kotlinx.coroutines.flow.FlowCollector

internal class TopUpSuccessCollector(
    private val onSuccess: () -> Unit,
    private val isLoading: MutableState<Boolean>,
    private val topUpState: MutableState<ViewState<Boolean>>
) : FlowCollector<ViewState<Boolean>> {
    override suspend fun emit(value: ViewState<Boolean>) {
        when (value) {
            is ViewState.Loading -> {
                setFlag(isLoading, false)
                topUpState.value = ViewState.Loading()
            }

            is ViewState.Empty -> {
                setFlag(isLoading, true)
                topUpState.value = ViewState.Loading()
            }

            is ViewState.Content -> {
                if (value.data) {
                    // onSuccess runs before topUpState and the loader flag are updated below.
                    onSuccess()
                }
                topUpState.value = ViewState.Loading()
                setFlag(isLoading, false)
            }

            is ViewState.Error -> {
                topUpState.value =
                    ViewState.Error(value.error)
                setFlag(isLoading, false)
            }
            else -> {}
        }
    }
}
