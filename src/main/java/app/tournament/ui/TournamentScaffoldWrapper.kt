/*
 * Function object that renders the tournament footer, passing the view model, dismiss callback and
 * defaults through. It forwards the changed flags captured at construction, with bit 1 set and
 * passed through updateChangedFlags, instead of changedInner.
 */
package app.tournament.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel

class TournamentScaffoldWrapper(
    private val viewModel: TournamentViewModel,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changedInner: Int) {
        TournamentComposables.tournamentFooter(viewModel, onDismiss, composer, updateChangedFlags(changed or 1), defaults)
    }
}
