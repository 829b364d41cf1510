/*
 * Holds the search screen's state as flows and runs the search. On creation it starts the query
 * collector job. fetchSearchResults resets every result flow, builds a paged result flow for the
 * current query and starts a collector that fills the banner and category flows through
 * SearchResultsCollector. A fetch raises the loading flag and sets showHintsState, and updateQuery
 * clears showHintsState. The trailing members forward to these under the names the search scene
 * reads.
 */
package com.drabetia.uisearch.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.banners.BannerList
import app.home.emptyStateFlow
import app.home.setEmptyState
import app.intent.BundleIntentFactory
import app.intent2.IntentFactory
import app.navigation3.ActivityIntentFactory
import app.network.ApiClientProvider
import com.drabetia.uisearch.model.SearchViewState as SearchHintState
import com.drabetia.uisearch.model.SearchHintDetails
import com.drabetia.common.model.SubCategoryModel
import app.category2.CategoryEventModel
import app.search.ui.SearchQueryCollectorJob
import com.drabetia.common.model.BannerResponse
import app.config.ConfigProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navigation.IntentFactory as IGatewayCategoryFactory
import result.UiState
import search.SearchResultsResponse
import search.impl.SearchUseCase

class SearchViewModel(
    val bannerList: BannerList,
    val cache: ConfigProvider,
    val searchUseCase: SearchUseCase,
    val homeFinder: IntentFactory,
    val melraFenFinder: ActivityIntentFactory,
    private val eventsFinder: BundleIntentFactory,
    val iGatewayCategory: IGatewayCategoryFactory,
    private val networkClient: ApiClientProvider
) : ViewModel() {
    /**
     * Set to Success with the Empty search state on every fetch.
     */
    val loadingState: MutableStateFlow<UiState<SearchHintState>> = emptyStateFlow()
    /**
     * Starts null and is exposed to the scene as searchHint.
     */
    val pendingSearchState = MutableStateFlow<SearchHintDetails?>(null)

    /**
     * Private so that only fetchSearchResults replaces the paged flow. The scene reads it through
     * searchResults.
     */
    private val searchResultsState: MutableStateFlow<UiState<Flow<PagingData<CategoryEventModel>>>> =
        emptyStateFlow()

    val searchResults: StateFlow<UiState<Flow<PagingData<CategoryEventModel>>>> =
        searchResultsState.asStateFlow()

    /**
     * Written only by updateQuery, which skips new text that differs only in letter case.
     */
    val searchQuery: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Raised at the start of each fetch and lowered by SearchResultsCollector. Observers read it
     * through loadingFlow.
     */
    private val loadingFlag = MutableStateFlow(false)

    /**
     * Keeps the running state collector so that the next fetch can cancel it before starting
     * another.
     */
    private var searchStateJob: Job? = null


    val loadingFlow: StateFlow<Boolean> = loadingFlag.asStateFlow()
    val showHintsState = MutableStateFlow(false)


    /**
     * Public and mutable because SearchResultsCollector writes it. The screen reads bannersFlow.
     */
    val bannerState: MutableStateFlow<UiState<SearchResultsResponse>> = emptyStateFlow()
    val bannersFlow: StateFlow<UiState<SearchResultsResponse>> =
        bannerState.asStateFlow()

    val bannerItems: MutableStateFlow<UiState<List<BannerResponse>>> = emptyStateFlow()
    val categoryItems: MutableStateFlow<UiState<List<SubCategoryModel>>> = emptyStateFlow()


    init {
        // Runs in viewModelScope, so the job stops when the view model is cleared.
        viewModelScope.launch {
            SearchQueryCollectorJob(this@SearchViewModel).run()
        }
    }

    fun fetchSearchResults() {
        searchResultsState.setEmptyState()
        bannerState.setEmptyState()
        bannerItems.setEmptyState()
        categoryItems.setEmptyState()


        searchUseCase.cancelRequests()
        // The collector lowers this flag again once a non-Loading state arrives.
        setLoadingFlag(true)
        showHintsState.value = true
        // The query is URL-encoded and the page is fixed at 1. For "red shoes" this gives
        // /search?query=red%20shoes&page=1.
        val query = "/search?query=${Uri.encode(searchQuery.value)}&page=1"

        // The paged fetch is built only if the results state reads Loading after the reset above.
        // Otherwise the state stays as the reset left it.
        if (searchResultsState.value is UiState.Loading) {
            networkClient.reset()
            // cachedIn keeps loaded pages in viewModelScope, so collecting the flow again reuses
            // them instead of reloading.
            searchResultsState.value = UiState.Success(
                searchUseCase.fetchResults(networkClient.getAuthenticatedClient().baseUrl().toString(), query)
                    .cachedIn(viewModelScope)
            )
        }
        loadingState.value = UiState.Success(SearchHintState.Empty)
        // Each call replaces the previous collector with a new one on the IO dispatcher. Its states
        // are written back to this view model by SearchResultsCollector.
        searchStateJob?.cancel()
        searchStateJob = viewModelScope.launch(Dispatchers.IO) {
            searchUseCase.getSearchState().collect(
                SearchResultsCollector(this@SearchViewModel)
            )
        }
    }

    /**
     * Puts the id under events_id_key and lets the events factory build the intent from that
     * bundle.
     */
    fun createEventsIntent(context: Context, eventsId: Int): Intent {
        val bundle =
            Bundle().apply { putInt("events_id_key", eventsId) }
        return eventsFinder.createIntent(context, bundle)
    }

    fun updateQuery(newString: String) {
        // The check ignores case, so changing "Shoes" to "shoes" writes nothing and the stored
        // text keeps its old case.
        if (!newString.equals(searchQuery.value, ignoreCase = true)) {
            searchQuery.value = newString
        }
        // Every call clears showHintsState, even when the query is unchanged. Only a fetch sets it
        // again.
        showHintsState.value = false
    }

    /**
     * SearchResultsCollector also calls this to end loading.
     */
    fun setLoadingFlag(value: Boolean) {
        loadingFlag.value = value
    }

    // The members the search scene reads, under the names it uses.
    val searchHint get() = pendingSearchState
    val pagedResults get() = searchResults
    val primaryResults get() = categoryItems
    val secondaryResults get() = bannerItems

    fun onSearchQueryChanged(query: String) = updateQuery(query)

    fun onSearch() = fetchSearchResults()

    /** An empty query: the collector job puts the hint's popular searches back. */
    fun clearSearch() = updateQuery("")

    fun setLoading(value: Boolean) = setLoadingFlag(value)
}
