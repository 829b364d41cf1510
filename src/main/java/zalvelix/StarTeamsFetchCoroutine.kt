package zalvelix

import app.error.ApiException2 as ApiError
import app.home.ErrorLiveDataUtil.postError
import com.drabetia.template.BetterError
import com.drabetia.tube11.homescreen.pick_star_team.ZalveLixViewModel
import kotlinx.coroutines.CancellationException

/**
 * Star team results and any fetch or collect failure other than cancellation land in starTeams, so the screen
 * reads one state.
 */
suspend fun StarTeamsFetchCoroutine(viewModel: ZalveLixViewModel) {
    try {
        viewModel.zalroNexUseCase.getStarTeams(viewModel.selectedTeamName)
            .collect(StarTeamsCollector(viewModel))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val ex = ApiError(e)
        postError(
            BetterError(ex.userMessage, ex.errorCode),
            viewModel.starTeams
        )
    }
}
