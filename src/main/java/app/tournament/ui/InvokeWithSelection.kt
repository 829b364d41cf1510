/*
 * Binds one fixed TournamentEvent to a click callback, giving a no-argument action that reports
 * that event.
 */
package app.tournament.ui

import tournament.TournamentEvent

class InvokeWithSelection(
    private val onClick: (TournamentEvent) -> Unit,
    private val selected: TournamentEvent
) : Function0<Unit> {
    override fun invoke() {
        onClick(selected)
    }
}
