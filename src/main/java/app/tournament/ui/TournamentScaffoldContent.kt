/*
 * Acts as a restart lambda: it calls tournamentScreen again with the captured view model and back
 * callback, using the composer it is given. The first flags value gets its lowest bit set and goes
 * through updateChangedFlags. changedFlags2 is passed on unchanged.
 */
package app.tournament.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel

class TournamentScaffoldContent(
    private val viewModel: TournamentViewModel,
    private val onBack: () -> Unit, private val changedFlags: Int,
    private val changedFlags2: Int
) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        return tournamentScreen(
            viewModel,
            onBack,
            composer,
            updateChangedFlags(changedFlags or 1), changedFlags2
        )
    }
}
