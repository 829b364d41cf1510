/*
 * Acts as a restart lambda: it calls infoDialog again with the captured title, subtitle and
 * confirm callback. It passes the saved flags with their lowest bit set through
 * updateChangedFlags.
 */
package app.tournament.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class TournamentDialogContent(
    private val title: String,
    private val subtitle: String,
    private val onConfirm: () -> Unit,
    private val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        return infoDialog(title, subtitle, onConfirm, composer, updateChangedFlags(changedFlags or 1))
    }
}
