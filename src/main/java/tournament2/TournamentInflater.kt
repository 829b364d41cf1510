/*
 * Suspending effect that only sets the view model's shouldLoad flag to false; it neither loads
 * data nor uses the coroutine scope.
 */
package tournament2

import com.drabetia.uitournamentscene.ui.tournament.home.TournamentForHomeViewModel
import kotlinx.coroutines.CoroutineScope

class TournamentInflater(private val viewModel: TournamentForHomeViewModel) :
    (suspend (CoroutineScope) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.shouldLoad = false
    }

}
