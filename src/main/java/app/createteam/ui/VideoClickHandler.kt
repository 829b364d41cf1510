/*
 * Click handler for a video: stores the league id and the clicked video in the current back stack
 * entry's saved state, then navigates to the Chart route.
 */
package app.createteam.ui

import androidx.navigation.NavController
import com.drabetia.tube11.create_team.CreateTeamViewModel
import com.drabetia.tube11.create_team.apis.models.VideoUIModel

class VideoClickHandler(
    private val navigator: NavController,
    private val viewModel: CreateTeamViewModel,
) : Function1<VideoUIModel, Unit> {
    override fun invoke(p1: VideoUIModel) {
        // Both values are written before navigate, while this screen's entry is still current.
        // With no current entry the writes are skipped, but navigation still happens.
        navigator.currentBackStackEntry?.savedStateHandle?.set(
            key = "League_id",
            value = viewModel.leagueId,
        )
        navigator.currentBackStackEntry?.savedStateHandle?.set(
            key = "VIDEO_DETAILS",
            value = p1,
        )
        navigator.navigate(route = "Chart")
    }
}
