/*
 * Gson-mapped sub-category summary that both responses and events reuse.
 */
package app.category2

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable.
 */
data class SubCategoryModel(
    @SerializedName("sub_category_id") val subCategoryId: String?,
    @SerializedName("sub_category_image_url") val subCategoryImageUrl: String?,
    @SerializedName("sub_category_title") val subCategoryTitle: String?
)
