/*
 * Acts as a restart lambda: it calls eventsList again for one captured TournamentEvent and its
 * selection callback, which takes an Int, a Boolean and the event. The saved flags get their
 * lowest bit set and go through updateChangedFlags.
 */
package app.tournament.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import tournament.TournamentEvent

class TournamentSelectionContent(
    private val item: TournamentEvent,
    private val onSelect: (Int, Boolean, TournamentEvent) -> Unit,
    private val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        return eventsList(item, onSelect, composer, updateChangedFlags(changedFlags or 1))
    }
}
