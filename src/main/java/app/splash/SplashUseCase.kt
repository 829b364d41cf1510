/*
 * Exposes app config and migrated user info to the splash screen as flows.
 */
package app.splash

import app.migrate.MigrateUserResponse
import com.drabetia.common.model.VersionModel
import kotlinx.coroutines.flow.Flow

interface SplashUseCase {
    fun fetchConfig(): Flow<VersionModel>
    fun migrateUser() : Flow<MigrateUserResponse>
}
