package app.createteam.ui

import app.error.ApiException2 as ApiException
import app.home.ErrorLiveDataUtil.postError
import com.drabetia.template.BetterError
import com.drabetia.tube11.create_team.PreviewTeamViewModel
import kotlinx.coroutines.CancellationException

/**
 * Any failure other than cancellation while fetching or collecting is posted to zalleDexState as an error instead of
 * propagating.
 */
suspend fun PreviewTeamViewModel.fetchTeamDetails() {
    try {
        zalleDexRepository.getTeamDetails(teamName, teamCode)
            .collect(TeamDetailsCollector(viewModel = this))
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        // ApiException supplies the message, code and title for the BetterError.
        val apiException = ApiException(exception)
        postError(
            BetterError(
                apiException.userMessage,
                apiException.errorCode,
                apiException.title
            ),
            previewState
        )
    }
}
