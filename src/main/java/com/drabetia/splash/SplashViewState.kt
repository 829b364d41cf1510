/*
 * Closed set of outcomes the splash view model posts; ViewStateObserver maps each to a SplashView
 * call, so a new subclass needs a branch there.
 */
package com.drabetia.splash

import app.error.ApiException2
import app.migrate.MigrateUserResponse
import com.drabetia.common.model.VersionModel

sealed class SplashViewState {
    class MigrationFailure(val error: ApiException2) : SplashViewState()
    class ConfigFailure(val error: ApiException2) : SplashViewState()
    class MigrationResult(val migrateUserResponse: MigrateUserResponse, val migrated: Boolean) :
        SplashViewState()

    class ConfigLoaded(val versionModel: VersionModel) : SplashViewState()
}
