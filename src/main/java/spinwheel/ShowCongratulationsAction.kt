/*
 * A no-argument action that switches the shared dialog state to CongratulationsSpinWheel without
 * dismissing anything.
 */
package spinwheel

import androidx.compose.runtime.MutableState
import app.ui.SpinWheelDialogState

class ShowCongratulationsAction(
    private val dialogType: MutableState<SpinWheelDialogState>
) : () -> Unit {
    override fun invoke() {
        dialogType.value = SpinWheelDialogState.CongratulationsSpinWheel
    }
}
