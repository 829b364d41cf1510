/*
 * Turns each server migration response into a MigrationResult view state, passing on the enabled
 * flag it was built with as migrated.
 */
package com.drabetia.splash

import app.migrate.MigrateUserResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MigrationCollector(
    private val viewModel: SplashViewmodel,
    private val enabled: Boolean,
) : FlowCollector<MigrateUserResponse> {
    override suspend fun emit(
        value: MigrateUserResponse,
    ) {
        viewModel.mutableViewState.value = SplashViewState.MigrationResult(value, enabled)
    }
}
