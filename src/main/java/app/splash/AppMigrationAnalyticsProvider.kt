package app.splash

import app.analytics2.EventData
import com.drabetia.splash.SplashViewmodel

/**
 * AppMigrationSuccessful event, with the user id read when the parameters are requested.
 */
private class AppMigrationAnalyticsProvider(private val viewModel: SplashViewmodel) : EventData {
    override fun getParameters(): Map<String, Any> = hashMapOf(
        "User ID" to viewModel.authenticationHandler.userId
    )

    override fun getName(): String = "AppMigrationSuccessful"
}
