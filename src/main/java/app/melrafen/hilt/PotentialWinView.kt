package app.melrafen.hilt

import poll.PollWinType

// Defines the contract for a view that can display potential win information
interface PotentialWinView {

    /*
        Displays the potential win information.

        @param count The count to display.
        @param amount The amount to display.
        @param status The potential win status.
    */
    fun showPotentialWin(count: Int, amount: Float, status: PollWinType)
}
