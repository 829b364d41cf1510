package searchapi

import app.search.autosuggest.AutoSuggestionResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
import search.SearchResultsResponse

/** The search endpoints: autosuggest while typing, and the paged results of a submitted query. */
interface ChatApi {
    @GET("search/autosuggest")
    suspend fun getSearchSuggestions(
        @Query("query") query: String,
        @Query("include_defaults") includeDefaults: Boolean,
    ): Response<AutoSuggestionResponse>

    @GET
    suspend fun getSearchResults(@Url url: String): SearchResultsResponse
}
