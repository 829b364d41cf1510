/*
 * Builds an analytics event named AppMigrationSuccessful with one parameter, the user id. Both
 * getters rebuild their value on each access, so the id is read from the view model at that
 * moment.
 */
package app.splash

import app.analytics2.EventData
import com.drabetia.splash.SplashViewmodel

private class AppMigrationAnalyticsProvider(private val viewModel: SplashViewmodel) : EventData {
    override val parameters: Map<String, Any> get() = hashMapOf(
        "User ID" to viewModel.authenticationHandler.getUserId()
    )

    override val name: String get() = "AppMigrationSuccessful"
}
