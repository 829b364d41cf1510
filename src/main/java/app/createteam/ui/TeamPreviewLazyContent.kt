/*
 * Fills a lazy list for a team preview: an optional league header, a header item, one row per
 * player ID, then a footer. The video flag comes from the view model's current state. Each row's
 * tags come from the teamPreview that is passed in.
 */
package app.createteam.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.drabetia.common.model.LeagueResponseModel
import result.UiState as ViewState
import com.drabetia.tube11.create_team.PreviewTeamViewModel
import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse
import com.drabetia.tube11.create_team.apis.models.TeamPreviewDetailsUI
import util.readOnly

private class TeamPreviewLazyContent(
    private val viewModel: PreviewTeamViewModel,
    private val playerIds: List<String>,
    private val configState: State<ViewState<ZalleDexResponse>>,
    private val leagueState: State<ViewState<LeagueResponseModel>>,
    private val pageIndex: State<Int>,
    private val searchQuery: State<String>,
    private val teamPreview: TeamPreviewDetailsUI,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            // The league header shows if either state has loaded successfully; it does not need
            // both.
            if (configState.value is ViewState.Success<*> || leagueState.value is ViewState.Success<*>) {
                item { LeagueHeaderContent(configState, pageIndex, searchQuery, leagueState) }
            }
            item { headerItemComposable() }
            // The view model must hold a Success state when this runs, or the cast throws.
            val contentState = viewModel.viewState.readOnly().value as ViewState.Success<TeamPreviewDetailsUI>
            // One tagged player turns videos on for every row.
            val hasVideos = contentState.value.getTeam().any { it.tags.isNotEmpty() }
            // Rows follow the order of playerIds. A player's tags come from the first team member
            // whose title matches the ID, ignoring case; if none matches, the row gets an empty
            // list.
            playerIds.forEachIndexed { index, playerId ->
                val matchingPlayer =
                    teamPreview.getTeam()
                        .find { it.title.equals(playerId, ignoreCase = true) }
                val associatedVideos = matchingPlayer?.tags ?: emptyList()

                item {
                    TeamPreviewRow(
                        ui = teamPreview,
                        playerName = playerId,
                        isVideoEnable = hasVideos,
                        video = associatedVideos,
                        index = index,
                        playerIds = playerIds
                    )
                }
            }
            item { footerItemComposable() }
        }
    }
}
