package app.contest3

import app.home.ErrorLiveDataUtil
import com.drabetia.template.BetterError
import com.drabetia.tube11.zalronex.ZalroNexViewModel
import kotlinx.coroutines.CancellationException

class FetchZalroNex internal constructor(
    private val viewModel: ZalroNexViewModel,
) {
    /**
     * Collects until the flow completes. Any Exception other than cancellation, whether thrown by the fetch or by the
     * collector, is wrapped by ApiException2 and posted to zalroNexState as a BetterError.
     */
    suspend fun fetch() {
        try {
            viewModel.zalroNexUseCase.fetchZalroNex(
                viewModel.contestId,
                viewModel.leagueId
            ).collect(ZalroNexCollector(viewModel))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val err = app.error.ApiException2(e)
            ErrorLiveDataUtil.postError(
                BetterError(
                    message = err.userMessage,
                    errorCode = err.errorCode,
                    errorTitle = err.title
                ), viewModel.zalroNexState
            )
        }
    }
}
