/*
 * Renders a tournament header by handing the item, view model and selection callback to
 * TournamentEventItem.
 */
package tournament2

import androidx.compose.runtime.Composable
import com.drabetia.uitournamentscene.ui.tournament.home.TournamentForHomeViewModel
import tournament.TournamentHomeItem

@Composable
fun TournamentHeader(
    item: TournamentHomeItem,
    viewModel: TournamentForHomeViewModel,
    onSelect: (TournamentHomeItem) -> Unit
) {
    TournamentEventItem(item, viewModel, onSelect)
}
