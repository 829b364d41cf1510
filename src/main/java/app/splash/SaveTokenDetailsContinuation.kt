/*
 * A private view model extension whose only step is calling fetchConfig.
 */
package app.splash

import com.drabetia.splash.SplashViewmodel

private suspend fun SplashViewmodel.saveUserTokenDetailsAndProceed() {
    fetchConfig()

}
