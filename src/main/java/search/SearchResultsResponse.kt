/*
 * Gson model for a paged search response: a total count, next and previous page values, and the
 * grouped results; every field may be null.
 */
package search

import com.google.gson.annotations.SerializedName

data class SearchResultsResponse(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("next")
    val next: String?,
    @SerializedName("previous")
    val previous: Any?,
    @SerializedName("results")
    val results: SearchResults?
) {
    override fun toString(): String {
        return "SearchResultsResponse(count=$count, next=$next, previous=$previous, results=$results)"
    }
}
