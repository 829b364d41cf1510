/*
 * Gson model for the results part of a search response, grouping events, subcategories and
 * tournaments; each list is nullable, so a missing key leaves it null.
 */
package search

import app.category2.CategoryEventModel
import com.drabetia.common.model.SubCategoryModel
import com.google.gson.annotations.SerializedName

data class SearchResults(
    @SerializedName("Event")
    val events: List<CategoryEventModel>?,
    @SerializedName("Subcategory")
    val subcategories: List<SubCategoryModel>?,
    @SerializedName("Tournament")
    val tournaments: List<Tournament>?
) {
    override fun toString(): String {
        return "Results(event=$events, subcategory=$subcategories, tournament=$tournaments)"
    }
}
