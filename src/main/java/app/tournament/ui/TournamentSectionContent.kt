/*
 * Content that forwards its stored option, click action and flags to actionButton with the lowest
 * flag bit set; for example, 6 becomes 7.
 */
package app.tournament.ui

import androidx.compose.runtime.Composer
import tournament.TournamentOption

class TournamentSectionContent(
    private val state: TournamentOption,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        actionButton(
            state,
            onClick,
            composer,
            changedFlags or 1,
        )
    }
}
