package search.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.category2.CategoryEventModel
import dispatchers.CoroutinesDispatcherProvider as CoroutineDispatcherProvider
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import result.UiState
import search.SearchResultsResponse
import searchapi.ChatApi
import searchapi.SearchPagingSource
import app.home.EmptyStateSetter
import app.home.TextAndFlowUtil

class SearchUseCaseImpl(
    private val coroutineDispatcher: CoroutineDispatcherProvider,
    private val searchApiService: ChatApi,
) : SearchUseCase {

    // Backing field to hold the state flow containing the search response.
    private val searchResponseFlow = TextAndFlowUtil.newFlow<UiState<SearchResultsResponse>>()

    // Flow to return for other classes to observe the search state.
    private val searchResultsFlow = searchResponseFlow.asStateFlow()

    /**
     * A method to invoke search suggestion API and tie this invocation with the configured dispatcher.
     *
     * @param query The query used for setting the param for the suggestion API.
     *
     * @return A flow emitting the suggestion response.
     */
    override fun fetchSearchSuggestions(query: String) = flow {
        // The flow is cold, so each collector triggers a new suggestion request; flowOn moves it
        // onto io.
        val response = searchApiService.getSearchSuggestions(
            query = query,
            includeDefaults = true,
        )
        emit(response)
    }.flowOn(coroutineDispatcher.io)

    /**
     * Resets the search response state.
     */
    override fun cancelRequests() = EmptyStateSetter.setEmptyState(searchResponseFlow)

    /**
     * Returns the search state for the classes to observe.
     */
    override fun getSearchState() = searchResultsFlow

    override fun fetchResults(baseUrl : String, apiEndPoint: String): kotlinx.coroutines.flow.Flow<PagingData<CategoryEventModel>>  {
        // Pages hold 20 items, and Paging's default initial load is three pages, 60 items.
        // Placeholders are off, so unloaded rows are not counted.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
            ),
            pagingSourceFactory = {
                SearchPagingSource(baseUrl, apiEndPoint, searchApiService).apply {
                    // The factory runs again on every invalidation, and each new source writes
                    // into the same shared state flow that getSearchState exposes.
                    searchResponse = searchResponseFlow
                }
            },
        ).flow
    }
}
