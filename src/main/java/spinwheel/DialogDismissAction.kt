/*
 * A no-argument button action that reads the shared dialog state: in PreSpinWheel it moves the
 * state to SpinTheWheel and keeps the dialog open, and in every other state it calls
 * dismissDialog(false).
 */
package spinwheel

import androidx.compose.runtime.MutableState
import app.ui.SpinWheelDialogState

class DialogDismissAction(
    private val dialogType: MutableState<SpinWheelDialogState>,
    private val dismissDialog: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        when (dialogType.value) {
            SpinWheelDialogState.AlreadyCompletedTask,
            SpinWheelDialogState.OnGoingTask,
            SpinWheelDialogState.UnlocksTomorrow -> dismissDialog(false)
            SpinWheelDialogState.PreSpinWheel -> {
                dialogType.value = SpinWheelDialogState.SpinTheWheel
            }

            else -> dismissDialog(false)
        }
    }
}
