package searchapi

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.category2.CategoryEventModel
import kotlinx.coroutines.flow.MutableStateFlow
import result.UiState
import search.SearchResultsResponse

/**
 * Pages the events of a search: the first page is endpoint ("/search?query=..&page=1") against
 * baseUrl, later pages the response's next URL. Each page's whole response (sub-categories,
 * tournaments) goes to searchResponse.
 */
class SearchPagingSource(
    private val baseUrl: String,
    private val endpoint: String,
    private val api: ChatApi,
) : PagingSource<String, CategoryEventModel>() {

    var searchResponse: MutableStateFlow<UiState<SearchResultsResponse>>? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, CategoryEventModel> {
        return try {
            val url = params.key ?: (baseUrl.trimEnd('/') + "/" + endpoint.trimStart('/'))
            val response = api.getSearchResults(url)
            searchResponse?.value = UiState.Content(response)
            val next = response.next?.takeIf { it.isNotBlank() }?.let {
                if (it.startsWith("http")) it else baseUrl.trimEnd('/') + "/" + it.trimStart('/')
            }
            LoadResult.Page(response.results?.events.orEmpty(), null, next)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<String, CategoryEventModel>): String? = null
}
