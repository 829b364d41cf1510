/*
 * Loads the session and routes it to eventFlow through ReferralAmountCollector. Success and
 * failure go to different flows.
 */
package app.home.drawer

import app.error.ApiException2 as ApiException
import app.home.ErrorLiveDataUtil
import com.drabetia.betterhome.ui.homeutil.DrawerViewModel
import com.drabetia.template.BetterError
import app.logging.ErrorReporter

class ReferralAmountCoroutine(val viewModel: DrawerViewModel) {
    suspend operator fun invoke() {
        try {
            viewModel.paymentUseCase.getSession().collect(ReferralAmountCollector(viewModel))
        } catch (e: Exception) {
            ErrorReporter.report(e)
            val apiException = ApiException(e)
            ErrorLiveDataUtil.postError(
                BetterError(
                    apiException.userMessage,
                    apiException.errorCode,
                    apiException.title
                ),
                viewModel.uiState
            )
        }
    }
}
