/*
 * Collects the FCM token flow from the home use case and stores each emitted token on the view
 * model's handler, so the latest token wins. Any Exception thrown during collection is swallowed.
 */
package app.home3

import com.drabetia.home.bottom_tab_home.HomeContainerViewModel
import kotlinx.coroutines.flow.FlowCollector

class FcmTokenFetchCoroutine(private val viewModel: HomeContainerViewModel) {

    suspend fun fetchFcmToken() {
        try {
            viewModel.homeUseCase.getFcmToken().collect(object : FlowCollector<String> {
                override suspend fun emit(fcmToken: String) {
                    viewModel.fcmHandler.token = fcmToken
                }
            })
        } catch (ignore: Exception) {

        }
    }

}
