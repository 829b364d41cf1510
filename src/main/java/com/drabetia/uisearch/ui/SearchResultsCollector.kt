/*
 * Collects search state emissions and writes them into the view model's flows. A Content value is
 * stored whole as the banner state and then split. Its subcategories become category items and its
 * tournaments become tournament banners, and each list is set to an empty state when it is null or
 * empty. Loading resets the banner state, and Content or any other value clears the loading flag.
 */
package com.drabetia.uisearch.ui

import app.home.setEmptyState
import app.banners.BannerType
import com.drabetia.common.model.BannerResponse
import kotlinx.coroutines.flow.FlowCollector
import result.UiState
import search.SearchResultsResponse

class SearchResultsCollector(
    private val model: SearchViewModel
) : FlowCollector<UiState<SearchResultsResponse>> {
    override suspend fun emit(value: UiState<SearchResultsResponse>) {
        when (value) {
            is UiState.Content -> {
                model.bannerState.value = UiState.Success(value.data)
                val searchResultsResponse: SearchResultsResponse = value.data
                val categories = searchResultsResponse.results?.subcategories
                // A null results object, null subcategories and an empty list all take the true
                // branch, so the non-null assertion below only runs on a non-empty list.
                when (categories.isNullOrEmpty()) {
                    true -> {
                        model.categoryItems.setEmptyState()
                    }

                    false -> {
                        model.categoryItems.value = UiState.Success(categories!!)
                    }
                }
                val tournamentList =
                    searchResultsResponse.results?.tournaments
                when (tournamentList.isNullOrEmpty()) {
                    true -> {
                        model.bannerItems.setEmptyState()
                    }

                    false -> {
                        // Each tournament becomes one banner with its id and image, typed as a
                        // tournament banner, with no deeplink or data items. Three tournaments
                        // give three banners in the same order.
                        val bannerResponses = tournamentList!!.map {
                            BannerResponse(
                                it.id,
                                it.imageUrl,
                                BannerType.tournament.name,
                                deeplinkUrl = null,
                                dataItemList = null
                            )
                        }
                        model.bannerItems.value =
                            UiState.Success(bannerResponses)
                    }
                }
                // The flag is cleared only after both lists are set, so observers see loading end
                // with the lists already in place.
                model.setLoadingFlag(false)
            }

            is UiState.Loading -> {
                // Only the banner state is reset here. Category items, banner items and the
                // loading flag keep their values.
                model.bannerState.setEmptyState()
            }

            else -> {
                // Any state other than Content or Loading ends loading but leaves every list as it
                // was.
                model.setLoadingFlag(false)
            }

        }
    }

}
