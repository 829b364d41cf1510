package app.elmero

import app.home.ErrorLiveDataUtil
import app.contest.ElmeRoRequest
import app.error.ApiException2 as ApiException
import com.drabetia.template.BetterError
import com.drabetia.tube11.elmero.ElmeRoViewModel
import kotlinx.coroutines.CancellationException

/**
 * Builds a join request from the view model's contest, league and selected team, and collects the
 * use case's responses through ElmeRoCollector. Any failure is turned into an error that is posted
 * on the payment details state.
 */
suspend fun ElmeRoViewModel.elmeRoCoroutine() {
    try {
        val usecase = elmeRoUsecase
        val contestId = contestId
        // A missing league stops the join before any request is sent; the exception is caught
        // below and reported like any other failure.
        val leagueId = league?.id ?: throw IllegalStateException("LEAGUE_ID cannot be null.")
        val teamId = selectedTeamId
        val request = ElmeRoRequest(
            contestId = contestId,
            leagueId = leagueId,
            squadId = teamId
        )

        usecase.elmeRo(request).collect(ElmeRoCollector(this))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val apiException = ApiException(e)
        val error = BetterError(
            errorTitle = apiException.title,
            message = apiException.userMessage,
            errorCode = apiException.errorDetail
        )
        ErrorLiveDataUtil.postError(error, paymentDetailsState)
    }
}
