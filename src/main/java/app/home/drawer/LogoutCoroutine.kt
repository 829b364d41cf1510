package app.home.drawer

import app.home.ErrorLiveDataUtil
import com.drabetia.betterhome.ui.homeutil.DrawerViewModel
import com.drabetia.template.BetterError
import app.error.ApiException2 as ApiException
import app.logging.ErrorReporter
import kotlinx.coroutines.CancellationException

/**
 * Collects spinWheelStatus; any failure other than cancellation is logged and posted to uiState as a BetterError rather
 * than thrown to the caller.
 */
class LogoutCoroutine(val viewModel: DrawerViewModel) {
    suspend operator fun invoke() {
        try {
            viewModel.homeUseCase.logout().collect(
                LogoutCollector(viewModel)
            )
        } catch (e: CancellationException) {
            throw e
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
