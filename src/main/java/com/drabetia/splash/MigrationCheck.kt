/*
 * Chooses between migrating the user on the server and skipping straight to config loading.
 */
package com.drabetia.splash

internal class MigrationCheck(private val viewmodel: SplashViewmodel) {
    suspend operator fun invoke(enabled: Boolean) {
        when {
            // Both the phone and the user id must be non-blank; otherwise migration is marked done
            // and config loads directly.
            !viewmodel.authenticationHandler.getPhone().isBlank() && !viewmodel.authenticationHandler.getUserId().isBlank() -> {
                viewmodel.migrateUser(enabled)
            }
            else -> {
                viewmodel.preferenceMigrationHandler.markMigrationDone()
                viewmodel.fetchConfig()
            }
        }
    }
}
