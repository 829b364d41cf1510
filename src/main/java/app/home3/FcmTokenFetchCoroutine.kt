package app.home3

import com.drabetia.home.bottom_tab_home.HomeContainerViewModel
import zu.g_2

class FcmTokenFetchCoroutine(private val viewModel: HomeContainerViewModel) {

    suspend fun fetchFcmToken() {
        // Any exception from fetching or saving the token is caught here, so the caller never sees
        // a failure.
        try {
            viewModel.homeUseCase.getLiveEvents().a(object : g_2<String> {
                override suspend fun i(fcmToken: String) {
                    viewModel.fcmHandler.saveToken(fcmToken)
                }
            })
        } catch (ignore: Exception) {

        }
    }

}
