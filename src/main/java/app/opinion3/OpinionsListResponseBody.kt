/*
 * Gson maps one page of a paginated opinions list, with next and previous links for moving between
 * pages.
 */
package app.opinion3

import com.drabetia.home.bottom_tab_opinion.v2.model.OpinionModel
import com.google.gson.annotations.SerializedName

data class OpinionsListResponseBody(
    @SerializedName("results")
    val opinions: List<OpinionModel>,
    @SerializedName("next")
    val nextPageUrl: String?,
    @SerializedName("previous")
    val previousPageUrl: String?,
    @SerializedName("count")
    val count: Int?
)
