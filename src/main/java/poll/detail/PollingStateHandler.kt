/*
 * Reacts to spin-wheel UI states on the polling details activity. Empty shows the full-screen
 * loader, and Error only hides it. Content hides the loader and opens the spin wheel fragment with
 * the received data. Loading and any other state do nothing.
 */
package poll.detail

import result.UiState
import app.spinwheel.SpinWheelFragment
import com.drabetia.common.model.SpinWheelResponseModel
import com.drabetia.home.poll.PollingDetailsActivity

internal class PollingStateHandler(
    private val activity: PollingDetailsActivity
) : (UiState<SpinWheelResponseModel>) -> Unit {

    override fun invoke(state: UiState<SpinWheelResponseModel>) {
        when (state) {
            is UiState.Loading -> {}
            is UiState.Empty -> activity.fullScreenLoader.show()
            is UiState.Content -> {
                activity.fullScreenLoader.hide()
                val spinWheelData = state.data
                // Closing the wheel runs SpinWheelResultHandler with the same data. The activity's
                // spinWheelResult is then set back to Loading, which this handler ignores.
                SpinWheelFragment.create(spinWheelData).apply {
                    show(this@PollingStateHandler.activity.supportFragmentManager, null)

                    onDismiss = SpinWheelResultHandler(this@PollingStateHandler.activity, spinWheelData)
                    this@PollingStateHandler.activity.viewModel.spinWheelResult.value = UiState.Loading()
                }
            }
            is UiState.Error -> {
                activity.fullScreenLoader.hide()
            }
            else -> {}
        }
    }

}
