package app.category2

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are nullable, so any entry may lack id, image or title.
 */
data class SubCategoryModel(
    @b_2("sub_category_id") val subCategoryId: String?,
    @b_2("sub_category_image_url") val subCategoryImageUrl: String?,
    @b_2("sub_category_title") val subCategoryTitle: String?
)
