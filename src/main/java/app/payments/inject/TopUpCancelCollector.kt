/*
 * Reacts to the view model's withdraw-completed flow: a Content of true runs the cancel callback,
 * and Loading or any Content clears the loading flag. Empty and Error emissions change nothing, so
 * an error here leaves both the loader and topUpState as they were.
 */
package app.payments.inject

import androidx.compose.runtime.MutableState
import result.UiState as ViewState
import app.payments.inject.setFlag
import kotlinx.coroutines.flow.FlowCollector

internal class TopUpCancelCollector(
    private val onCancel: () -> Unit,
    private val isLoading: MutableState<Boolean>
) : FlowCollector<ViewState<Boolean>> {
    override suspend fun emit(value: ViewState<Boolean>) {
        when (value) {
            is ViewState.Loading -> {
                setFlag(isLoading, false)
            }
            is ViewState.Empty -> {
            }

            is ViewState.Content -> {
                if (value.data) {
                    onCancel()
                }
                setFlag(isLoading, false)
            }

            is ViewState.Error -> {
            }
            else -> {}
        }
    }
}
