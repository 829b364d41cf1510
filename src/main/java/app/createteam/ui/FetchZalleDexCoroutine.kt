package app.createteam.ui

import app.contest3.toVideoPoolUIModels
import app.error.ApiException2
import app.home.ErrorLiveDataUtil
import com.drabetia.template.BetterError
import com.drabetia.tube11.create_team.CreateTeamViewModel
import kotlinx.coroutines.CancellationException
import result.UiState

/**
 * Loads the league configuration for a new team: the rules go to zalleDexState (without the pool),
 * the video pools to selectedVideos and to the lists the user picks from. A failure other than
 * cancellation is posted to zalleDexState.
 */
class FetchZalleDexCoroutine(
    private val viewModel: CreateTeamViewModel,
) {
    suspend operator fun invoke() {
        try {
            viewModel.zalleDexRepository.getZalleDex(viewModel.leagueId).collect { zalleDex ->
                val pools = zalleDex.videoPool.toVideoPoolUIModels()
                viewModel.zalleDexState.value = UiState.Content(zalleDex.copy(videoPool = emptyList()))
                viewModel.selectedVideos.value = UiState.Content(pools)
                if (viewModel.videoPoolsState.value.isEmpty()) {
                    viewModel.applyVideoPools(pools)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val exception = ApiException2(e)
            ErrorLiveDataUtil.postError(
                BetterError(
                    message = exception.userMessage,
                    errorCode = exception.errorCode,
                    errorTitle = exception.title,
                ),
                viewModel.zalleDexState,
            )
        }
    }
}
