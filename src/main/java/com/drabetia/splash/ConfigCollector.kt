/*
 * Copies each VersionModel from the config flow into the key-value config store, sets the home
 * navigation flag, fetches the core config and only then sets ConfigLoaded, so the view reacts
 * after all values are written.
 */
package com.drabetia.splash

import com.drabetia.common.model.VersionModel
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigCollector(private val viewModel: SplashViewmodel) :
    FlowCollector<VersionModel> {
    override suspend fun emit(
        value: VersionModel,
    ) {
        // Always written, while the three optional keys below are skipped when their field is
        // null.
        viewModel.appConfigSetter.put(
            "REVENUE_CONFIG",
            value.defaultRevenueShare,
        )
        value.entryRequiredForPoll?.let {
            viewModel.appConfigSetter.put(
                "ENTRY_REQUIRED_FOR_POLL_ENABLED",
                it,
            )
        }
        value.promotionalMaxShare?.let {
            viewModel.appConfigSetter.put(
                "CONFIG_PROMOTIONAL_MAX_SHARE",
                it,
            )
        }
        value.newTradeValueSupport?.let {
            viewModel.appConfigSetter.put(
                "NEW_TRADE_VALUE_SUPPORT",
                it,
            )
        }
        viewModel.appConfigSetter.put(
            "HOUR_BUFFER_FOR_POLL_SCORE",
            value.hourBufferForPollScore ?: 0,
        )
        viewModel.appConfigSetter.put(
            "MINIMUM_TOPUP_FOR_FULL_APP",
            value.minimumTopupForFullApp ?: 50,
        )
        value.pollPlatformFees?.let {
            // A blank string such as "  " is skipped just like null.
            if (it.isNotBlank()) {
                viewModel.appConfigSetter.put(
                    "POLL_PLATFORM_FEES",
                    it,
                )
            }
        }
        viewModel.user.setNavToNewHome(value.newHomeUi)
        // Suspends until done; if it throws, collect rethrows and fetchConfig posts
        // MigrationFailure instead of ConfigLoaded.
        viewModel.fetchCoreConfig()
        viewModel.mutableViewState.value = SplashViewState.ConfigLoaded(value)
    }
}
