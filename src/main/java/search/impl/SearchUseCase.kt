/*
 * Contract for search: suggestion responses and paged category results arrive as flows, and a
 * state flow exposes the current search results state.
 */
package search.impl

import androidx.paging.PagingData
import app.category2.CategoryEventModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import result.UiState
import search.SearchResultsResponse

interface SearchUseCase {

    fun fetchSearchSuggestions(query: String): Flow<retrofit2.Response<app.search.autosuggest.AutoSuggestionResponse>>

    fun cancelRequests()

    fun getSearchState(): StateFlow<UiState<SearchResultsResponse>>

    /**
     * Results page through CategoryEventModel items fetched from the given base URL and endpoint.
     */
    fun fetchResults(baseUrl : String, apiEndPoint :String): kotlinx.coroutines.flow.Flow<PagingData<CategoryEventModel>>
}
