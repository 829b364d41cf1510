/*
 * Pager page content: for the given page index it shows a VideoList with that category's name and
 * that pool's info. Tapping an image opens the Chart route through VideoClickHandler.
 */
package app.createteam.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.google.accompanist.pager.PagerScope
import com.drabetia.tube11.create_team.CreateTeamViewModel
import com.drabetia.tube11.create_team.apis.models.VideoPoolUIModel
import result.UiState

class VideoPagerPage(
    private val viewModel: CreateTeamViewModel,
    private val videoPools: State<UiState<List<VideoPoolUIModel>>>,
    private val navigator: NavController,
) {
    @Composable
    operator fun invoke(
        scope: PagerScope,
        page: Int,
    ) {
        // Requires videoPools to be Content and to hold an entry for this page, indexed the same
        // way as categories; otherwise the cast or one of the index lookups throws.
        VideoList(
            categoryName = viewModel.categories[page].first,
            info =
                (videoPools.value as UiState.Content)
                    .data[page]
                    .info,
            viewModel = viewModel,
            onImgClick =
                VideoClickHandler(
                    navigator = navigator,
                    viewModel = viewModel,
                ),
        )
    }
}
