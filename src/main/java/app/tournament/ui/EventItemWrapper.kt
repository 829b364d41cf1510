/*
 * Re-runs eventsList for one captured event and click handler. It ignores the changed value it is
 * given and passes its own stored flags, with the lowest bit set, through updateChangedFlags.
 */
package app.tournament.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import tournament.TournamentEvent

class EventItemWrapper(
    private val event: TournamentEvent,
    private val onClick: (TournamentEvent) -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        eventsList(
            event = event,
            onClick = onClick,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
        )
    }
}
