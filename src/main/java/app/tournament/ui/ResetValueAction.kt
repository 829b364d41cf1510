/*
 * Action that calls onSelect with 0, false and the stored event, clearing that event's selection.
 */
package app.tournament.ui

import tournament.TournamentEvent

class ResetValueAction(
    private val onSelect: (Int, Boolean, TournamentEvent) -> Unit,
    private val zalroNex: TournamentEvent,
) : () -> Unit {

    override fun invoke() {
        onSelect(0, false, zalroNex)
    }
}
