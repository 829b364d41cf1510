/*
 * Renders the tournament list body by passing the paged items, view model and completion callback
 * straight on to TournamentItemsList.
 */
package tournament2

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.drabetia.uitournamentscene.ui.tournament.home.TournamentForHomeViewModel
import tournament.TournamentHomeItem

@Composable
fun TournamentBodyContent(
    items: LazyPagingItems<TournamentHomeItem>,
    viewModel: TournamentForHomeViewModel,
    onDone: () -> Unit
) {
    TournamentItemsList(items, viewModel, onDone)
}
