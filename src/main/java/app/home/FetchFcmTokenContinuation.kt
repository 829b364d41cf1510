/*
 * Collects FCM tokens from the home use case into the view model's fcmHandler, printing and
 * swallowing any exception.
 */
package app.home

import com.drabetia.betterhome.ui.HomeActivityBetterViewModel

suspend fun fetchFcmTokenFromFirebase(viewModel: HomeActivityBetterViewModel) {
    try {
        viewModel.homeUseCase.getFcmToken().collect { token ->
            viewModel.fcmHandler.token = token
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
