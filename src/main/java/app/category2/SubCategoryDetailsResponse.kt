/*
 * Gson-mapped response for a sub-category page, with the same paging and results shape as the
 * category response.
 */
package app.category2

import com.google.gson.annotations.SerializedName

/**
 * Unlike the category response, count is declared as a non-null Int. It also adds eventTags as a
 * plain list of strings.
 */
data class SubCategoryDetailsResponse(
    @SerializedName("count") val count: Int,
    @SerializedName("next") val next: String?,
    @SerializedName("previous") val previous: String?,
    @SerializedName("results") val results: List<CategoryEventModel>?,
    @SerializedName("sub_category_id") val subCategoryId: String?,
    @SerializedName("sub_category_image_url") val subCategoryImageUrl: String?,
    @SerializedName("sub_category_title") val subCategoryTitle: String?,
    @SerializedName("event_tags") val eventTags: List<String>?

)
