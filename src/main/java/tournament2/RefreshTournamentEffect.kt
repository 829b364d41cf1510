/*
 * Suspending effect that asks the view model to load tournaments; the coroutine scope it receives
 * is not used.
 */
package tournament2

import com.drabetia.uitournamentscene.ui.tournament.home.TournamentForHomeViewModel
import kotlinx.coroutines.CoroutineScope

class RefreshTournamentEffect(private val viewModel: TournamentForHomeViewModel) :
    (suspend (CoroutineScope) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadTournament()
    }
}
