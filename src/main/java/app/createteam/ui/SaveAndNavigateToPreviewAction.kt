package app.createteam.ui

import com.drabetia.template.ViewState
import com.drabetia.tube11.create_team.CreateTeamViewModel
import com.drabetia.tube11.create_team.apis.models.ZalleDexResponse
import formatting.ContestTime

/**
 * All keys are written before the navigation call at the end. Moving that call earlier would
 * navigate before the values are stored.
 */
internal class SaveAndNavigateToPreviewAction(private val navController: u4.l_2, private val viewModel: CreateTeamViewModel) : Function0<Unit> {
    public override operator fun invoke() {
        // Every write goes through ?., so a null from f() or a() skips that key while navigation
        // still runs.
        navController.f()?.a()?.c("SELECTED_VIDEOS_BY_CATEGORY", viewModel.selectedVideosByCategory)
        // Assumes zalleDexState holds ViewState.Success when clicked. Any other state makes
        // this cast throw.
        navController.f()?.a()?.c("LEAGUE_CONFIG_META", ((viewModel.zalleDexState as zu.s0_2<*>).value as ViewState.Success<ZalleDexResponse>).data)
        // Stored as a decimal string, so a count of 7 is written as "7".
        navController.f()?.a()?.c("SELECTED_VIDEO_COUNT", (viewModel.selectedVideoCount.value as Number).toInt().toString())
        navController.f()?.a()?.c("CONTEST_TIME", ContestTime.format(((viewModel.zalleDexState as zu.s0_2<*>).value as ViewState.Success<ZalleDexResponse>).data) ?: "")
        navController.f()?.a()?.c("CAPTAIN_ID", viewModel.captainId)
        navController.f()?.a()?.c("VICE_CAPTAIN_ID", viewModel.viceCaptainId)
        navController.f()?.a()?.c("CREDITS_LEFT", viewModel.creditsLeft)

        u4.l_2.o(navController, "PreviewTeam", null, null, 6, null)
    }
}
