/*
 * Handles the join button click. When the payment details state is neither Empty nor Content, it
 * logs an analytics screen event, resets the state to Empty and launches the view model's
 * coroutine in its scope. The sheet is dismissed in every case.
 */
package app.elmero

import androidx.lifecycle.viewModelScope
import com.drabetia.tube11.elmero.ElmeRoViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import result.UiState
import kotlinx.coroutines.launch

/**
 * Functional action invoked when the user clicks the join button in the bottom sheet.
 */
class ElmeRoClickAction(
    private val viewModel: ElmeRoViewModel,
    private val sheet: BottomSheetDialogFragment,
) : () -> Unit {

    override fun invoke() {
        if (viewModel.paymentDetailsState.value !is UiState.Empty<*> &&
            viewModel.paymentDetailsState.value !is UiState.Content<*>
        ) {
            viewModel.analyticsGateway.trackScreen(
                "ContestJoinedClicked",
            )
            // Setting Empty before the launch makes a repeated click skip this branch until the
            // state changes again.
            viewModel.paymentDetailsState.value = UiState.Empty()
            viewModel.viewModelScope.launch { viewModel.elmeRoCoroutine() }
        }
        sheet.dismiss()
    }
}
