/*
 * Passed to fetchHomeScreen; each call stores the metadata as Success in homeScreenMetaDataState,
 * replacing any earlier value.
 */
package com.drabetia.betterhome.ui

import result.UiState as ItemState
import opinion.models.HomeScreenMetaData

class HomeActivityBetterViewModel_HomeScreenMetaDataCallback(
    private val viewModel: HomeActivityBetterViewModel
) : (HomeScreenMetaData) -> Unit {
    override fun invoke(homeScreenMetaData: HomeScreenMetaData) {
        viewModel.homeScreenMetaDataState.value = ItemState.Success(homeScreenMetaData)
    }
}
