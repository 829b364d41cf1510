package zalvelix

import app.error.ApiException2 as ApiError
import app.home.ErrorLiveDataUtil.postError
import com.drabetia.template.BetterError
import com.drabetia.tube11.homescreen.pick_star_team.ZalveLixViewModel
import kotlinx.coroutines.CancellationException

/**
 * Sends the selected team and contest names; the response and any failure other than cancellation go to
 * zalveLixResult, not starTeams.
 */
suspend fun ZalveLixCoroutine(viewModel: ZalveLixViewModel) {
    try {
        viewModel.zalroNexUseCase.zalveLix(
            viewModel.selectedTeamName,
            viewModel.selectedContestName,
        ).collect(ZalveLixCollector(viewModel))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val ex = ApiError(e)
        postError(
            BetterError(ex.userMessage, ex.errorCode),
            viewModel.zalveLixResult,
        )
    }
}
