/*
 * Maps each SplashViewState the view model posts to one SplashView call. A loaded config shows the
 * app version, and a migration result is handed on with its flag. MigrationFailure shows an error
 * dialog.
 */
package com.drabetia.splash

import androidx.lifecycle.Observer
import app.splash.SplashView

internal class ViewStateObserver(private val splashActivityView: SplashView) :
    Observer<SplashViewState> {
    override fun onChanged(
        splashActivityViewState: SplashViewState,
    ) {
        when (splashActivityViewState) {
            is SplashViewState.ConfigLoaded -> {
                splashActivityView.showAppVersion(
                    splashActivityViewState.versionModel,
                )
            }

            is SplashViewState.MigrationFailure -> {
                // A failed config fetch also arrives here, since fetchConfig posts
                // MigrationFailure.
                splashActivityView.showDialog(
                    splashActivityViewState.error,
                )
            }

            is SplashViewState.MigrationResult -> {
                splashActivityView.onUserMigrated(
                    splashActivityViewState.migrateUserResponse,
                    splashActivityViewState.migrated,
                )
            }

            is SplashViewState.ConfigFailure -> {
                // The error carried by ConfigFailure is not shown; the splash simply moves on.
                splashActivityView.navigateNext()
            }
        }
    }
}
