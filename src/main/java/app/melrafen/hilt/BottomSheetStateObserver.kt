package app.melrafen.hilt

import androidx.lifecycle.Observer

/*
    This class observes changes in the state of a bottom sheet.
    It updates the provided `PotentialWinView` when the view state is a potential win state.

    @property pollingBottomSheetView The view that should be updated when the state changes.
*/
class BottomSheetStateObserver(private val pollingBottomSheetView: PotentialWinView) : Observer<BottomSheetViewState> {

    /*
        Called when the state of the bottom sheet changes.

        If the new state is of type PotentialWinState, the view is updated with
        its count, amount and potential win status.

        @param bottomSheetViewState The new state of the bottom sheet.
    */
    override fun onChanged(bottomSheetViewState: BottomSheetViewState) {
        // Any other BottomSheetViewState is ignored; because this is an if rather than a when, new
        // subclasses are skipped silently.
        if (bottomSheetViewState is BottomSheetViewState.PotentialWinState) {
            pollingBottomSheetView.showPotentialWin(
                bottomSheetViewState.count,
                bottomSheetViewState.amount,
                bottomSheetViewState.potentialWinStatus
            )
        }
    }
}
