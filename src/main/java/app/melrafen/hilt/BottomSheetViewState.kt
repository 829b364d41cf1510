package app.melrafen.hilt

import poll.PollWinType

// Represents different states of the bottom sheet view, including potential win state
sealed class BottomSheetViewState {

    /*
        Represents the state when a potential win is displayed.

        @param count The count to display.
        @param amount The amount to display.
        @param potentialWinStatus The potential win status.
    */
    class PotentialWinState(
        val count: Int,
        val amount: Float,
        val potentialWinStatus: PollWinType
    ) : BottomSheetViewState()
}
