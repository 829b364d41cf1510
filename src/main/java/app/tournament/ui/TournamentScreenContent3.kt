/*
 * Acts as a restart lambda for observeStateDialogs. It calls that function again with the captured
 * view model and the composer it is given, and passes the saved flags with their lowest bit set
 * through updateChangedFlags.
 */
package app.tournament.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel

class TournamentScreenContent3(
    private val viewModel: TournamentViewModel,
    private val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        return observeStateDialogs(viewModel, composer, updateChangedFlags(changedFlags or 1))
    }
}
