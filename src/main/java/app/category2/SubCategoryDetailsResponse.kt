package app.category2

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike CategoryDetailsResponse, count is non-null here; results and eventTags may still be null.
 */
data class SubCategoryDetailsResponse(
    @b_2("count") val count: Int,
    @b_2("next") val next: String?,
    @b_2("previous") val previous: String?,
    @b_2("results") val results: List<CategoryEventModel>?,
    @b_2("sub_category_id") val subCategoryId: String?,
    @b_2("sub_category_image_url") val subCategoryImageUrl: String?,
    @b_2("sub_category_title") val subCategoryTitle: String?,
    @b_2("event_tags") val eventTags: List<String>?

)
