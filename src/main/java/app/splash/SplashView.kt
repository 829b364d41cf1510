/*
 * Splash screen callbacks: show the version config, handle migration with a force flag, move on,
 * or show an API error.
 */
package app.splash

import app.error.ApiException2
import app.migrate.MigrateUserResponse
import com.drabetia.common.model.VersionModel

interface SplashView {
    fun showAppVersion(versionModel: VersionModel)
    fun onUserMigrated(response: MigrateUserResponse, forceMigration: Boolean)
    fun navigateNext()
    fun showDialog(exception: ApiException2)
}
