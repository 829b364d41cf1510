/*
 * Waits splashDelay and then picks the next screen. A logged-in user goes to a home intent chosen
 * by isNavToNewHome, and everyone else goes to onboarding. The given config is attached under
 * key_app_config, then the intent starts, deeplinkEngine is dismissed and the splash finishes.
 */
package app.splash

import com.drabetia.common.model.VersionModel
import com.drabetia.splash.SplashActivity
import kotlinx.coroutines.delay

internal suspend fun SplashActivity.redirectToNextActivity(versionModel: VersionModel? = null) {
    delay(splashDelay)
    val intent = if (viewModel.authenticationHandler.isLoggedIn()) {
        if (viewModel.user.isNavToNewHome()) {
            viewModel.homeFinder.buildPrimaryIntent(this)
        } else {
            viewModel.homeFinder.buildSecondaryIntent(this)
        }
    } else {
        viewModel.onboardingFinder.createIntent(this)
    }
    versionModel?.let { data -> intent.putExtra("key_app_config", data) }
    startActivity(intent)
    deeplinkEngine.dismiss()
    finish()
}
