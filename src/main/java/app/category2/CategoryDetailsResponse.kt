package app.category2

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must handle missing results, metadata, count and paging
 * links.
 */
data class CategoryDetailsResponse(
    @b_2("category_id") val categoryId: String?,
    @b_2("category_image_url") val categoryImageUrl: String?,
    @b_2("category_title") val categoryTitle: String?,
    @b_2("count") val count: Int?,
    @b_2("metadata") val metadata: List<SubCategoryModel>?,
    @b_2("next") val next: String?,
    @b_2("previous") val previous: String?,
    @b_2("results") val results: List<CategoryEventModel>?
)
