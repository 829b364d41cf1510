/*
 * Builds the scrolling list: a LazyColumn whose sticky header stays pinned while one
 * TeamItemsContent row per team scrolls beneath it. All rows share one selection state and view
 * model. With key set to null, items are keyed by position, and ListItemGetter gives each of them
 * the same null content type.
 */
package zalvelix

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.daltetia.MyTeamModel
import com.drabetia.tube11.homescreen.pick_star_team.ZalveLixViewModel

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ZalveLixList(
    teams: List<MyTeamModel>,
    onSelect: (String) -> Unit,
    selectedTeamId: MutableState<String>,
    viewModel: ZalveLixViewModel,
    modifier: Modifier
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = 16.dp)
    ) {
        // stickyHeader is the API that needs the ExperimentalFoundationApi opt-in.
        stickyHeader {
            ZalveLixHeader(viewModel = viewModel)
        }
        items(
            count = teams.size,
            key = null,
            contentType = ListItemGetter(teams)
        ) { index ->
            TeamItemsContent(
                teams = teams,
                onSelect = onSelect,
                selectedTeamId = selectedTeamId,
                viewModel = viewModel,
                index = index
            )
        }
    }
}
