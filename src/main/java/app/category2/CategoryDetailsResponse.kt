/*
 * Gson-mapped response for a category page, joining category header fields with a paged event
 * list.
 */
package app.category2

import com.google.gson.annotations.SerializedName

/**
 * next and previous are kept as raw strings, and metadata reuses SubCategoryModel for the
 * category's sub-categories.
 */
data class CategoryDetailsResponse(
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("category_image_url") val categoryImageUrl: String?,
    @SerializedName("category_title") val categoryTitle: String?,
    @SerializedName("count") val count: Int?,
    @SerializedName("metadata") val metadata: List<SubCategoryModel>?,
    @SerializedName("next") val next: String?,
    @SerializedName("previous") val previous: String?,
    @SerializedName("results") val results: List<CategoryEventModel>?
)
