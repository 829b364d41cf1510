/*
 * Re-runs actionBar with the captured click callbacks, tournament response and config. It ignores
 * the changed value it receives and hands on its stored flags, with the lowest bit set, through
 * updateChangedFlags.
 */
package app.tournament.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.config.ActionBarConfig
import tournament.TournamentResponse

class TournamentActionBar(
    private val onLeftClick: () -> Unit,
    private val onRightClick: () -> Unit,
    private val item: TournamentResponse,
    private val config: ActionBarConfig,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        actionBar(
            onLeftClick,
            onRightClick,
            item,
            config,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
