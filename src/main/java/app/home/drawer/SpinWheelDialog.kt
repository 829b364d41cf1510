/*
 * Shows the spin-wheel screen from the view model's current dialog state. Dismissing it resets the
 * dialog to NoDialog, and spin results are passed on through sendSpinWheelDetails.
 */
package app.home.drawer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.SpinWheelDialogState
import com.drabetia.betterhome.ui.HomeComposableViewModel
import com.drabetia.common.model.SpinWheelResponseModel
import spinwheel.SpinWheelScreen

@Composable
fun showSpinWheelDialog(
    homeComposableViewModel: HomeComposableViewModel,
    spinWheelResponseModel: SpinWheelResponseModel,
    description: String,
    title: String,
    sendSpinWheelDetails: (spinWheelModel: SpinWheelResponseModel?) -> Unit,
) {
    val dialogState = homeComposableViewModel.dialog
    // The key includes the current time, so it differs on every composition. The state is rebuilt
    // each time from the view model's current dialog value rather than kept across recompositions.
    val showDialogState = remember(dialogState.name + System.currentTimeMillis()) {
        mutableStateOf(
            dialogState
        )
    }
    SpinWheelScreen(
        title = title,
        description = description,
        model = spinWheelResponseModel,
        dialogType = showDialogState,
        sendSpinWheelDetails = sendSpinWheelDetails
    ) {
        // On dismiss, the view model's dialog goes back to NoDialog.
        homeComposableViewModel.setDialog(
            SpinWheelDialogState.NoDialog
        )
    }
}
