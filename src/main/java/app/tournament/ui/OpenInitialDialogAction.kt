/*
 * Zero-argument callback that asks the tournament view model to show the initial dialog on every
 * invocation.
 */
package app.tournament.ui

import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel
import tournamentscreen.TournamentDialog as DialogType

class OpenInitialDialogAction(
    private val viewModel: TournamentViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.showDialog(DialogType.InitialDialog)
    }
}
