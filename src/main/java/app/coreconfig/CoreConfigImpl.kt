/*
 * Loads the core config once and refreshes it later. fetch succeeds at once after an earlier
 * success or when the stored preference key exists; otherwise it calls the remote source and maps
 * its Result to a UiState. init registers a listener with the action listener, so each message
 * under code 1 starts a background refetch, and it registers only once per instance.
 */
package app.coreconfig

import app.poll.listener.ActionListener
import app.poll.listener.MessageListener
import result.Result
import result.UiState
import app.session.PreferenceHandler
import app.source.ResultSource
import bootstrap.ConfigSource
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
class CoreConfigImpl(
    private val preferenceHandler: PreferenceHandler,
    private val messageManager: ActionListener,
    private val coreConfigRemoteRepository: ResultSource,
): ConfigSource {

    private val gson = Gson()
    private val map: Map<String, String> = hashMapOf()
    private var firstInstallDone : Boolean = false
    private var initialized  : Boolean = false

    override suspend fun fetch(): UiState<Unit> {
        return if (firstInstallDone)
            UiState.Content(Unit)
        else {
            // A config saved on an earlier run counts as done, so no network call is made and the
            // flag short-circuits later calls.
            if (preferenceHandler.containsKey(true,"CORE_CONFIG_PREFERENCE")) {
                firstInstallDone = true
                UiState.Content(Unit)
            } else {
                val result = coreConfigRemoteRepository.fetch()
                when (result) {
                    is Result.Failure -> {
                        // Failure leaves firstInstallDone false, so the next fetch tries the
                        // remote call again.
                        UiState.Error(result.error)
                    }
                    is Result.Success -> {
                        firstInstallDone = true
                        UiState.Content(Unit)
                    }
                }
            }
        }
    }

    override fun init() {
        if (!initialized) {
            initialized = true
            // Each message received, whatever its type or data, starts a new fire-and-forget fetch
            // whose result is ignored.
            messageManager.notifyItemAction(1, object : MessageListener {
                override fun onReceive(tp: Int, data: Any?) {
                    // The empty handler swallows any exception thrown by the refetch, so it cannot
                    // crash the app.
                    CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }).launch {
                        coreConfigRemoteRepository.fetch()
                    }
                }
            })
        }
    }
}
