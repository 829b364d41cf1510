/*
 * Builds the lazy list: an optional top-three header and its footer, then a static team list built
 * from the view model, then the paged teams. The header pair is added only for a started league
 * with more than two paged items, which guarantees that indexes 0 to 2, the ones
 * TopTeamsItemLambda reads, exist. Building requires the contest state to hold content.
 */
package app.contest3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import compat.paging.itemsIndexed
import app.contest.model.ZalroNexModel
import app.contest.model.ContestTournamentItem
import result.UiState as ViewState
import com.drabetia.tube11.zalronex.ZalroNexViewModel

internal class ZalroNexLazyColumnLambda(
    private val viewModel: ZalroNexViewModel,
    private val teamsState: LazyPagingItems<ContestTournamentItem>,
    private val onTeamClick: (String) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        p1.run {
            val zalroNexResponse: ViewState<ZalroNexModel> =
                viewModel.zalroNexState.value
            // Throws IllegalStateException when the list is built before the contest details have
            // loaded.
            check(zalroNexResponse is ViewState.Content) { "Tried to access the tournament before fetching the contest details." }

            if (zalroNexResponse.data.getLeague().started && teamsState.itemCount > 2) {
                item(
                    key = null,
                    contentType = null,
                    content = {
                        TopTeamsItemLambda(
                            teams = teamsState,
                            onTeamClick = onTeamClick
                        ).invoke(this)
                    }
                )
                item(
                    key = null,
                    contentType = null,
                    content = TopTeamsFooterLambda
                )
            }
            // A null zalroNex gives an empty static list.
            val teamList: List<ContestTournamentItem> = viewModel.zalroNex?.run {
                // Each entry maps a team id to a field map; a missing team_name, rank or score
                // throws IllegalStateException through error, which stops the whole list from
                // being built.
                this.teams.entries.map {
                    val teamName = it.value["team_name"]
                        ?: error(message = """it should contain team name""")
                    val rank = it.value["rank"] ?: error(message = """it should contain rank""")
                    val score = it.value["score"] ?: error(message = """it should contain score""")
                    ContestTournamentItem(
                        name = userName,
                        rank = rank,
                        score = score,
                        teamId = it.key,
                        teamName = teamName
                    )
                }
            } ?: emptyList<ContestTournamentItem>()
            // Static items come before the paged ones and have null keys, so Compose keys them by
            // position; TeamKeyLambda also yields a null content type for each of them.
            items(
                count = teamList.size,
                key = null,
                contentType = TeamKeyLambda(teams = teamList),
                itemContent = {
                    TeamItemsLambda(
                        teams = teamList,
                        itemContent = onTeamClick
                    ).invoke(this, it)
                }
            )
            // Paged items follow, drawn without a divider; itemsIndexed here is the one from the
            // compat paging package.
            itemsIndexed(
                items = teamsState,
                itemContent = { index, item -> TeamItemsIndexedLambda(onTeamClick = onTeamClick).invoke(this, index, item) }
            )
        }
    }
}
