/*
 * Categories and sub-categories that come with a home screen response's metadata.
 */
package opinion.models

import com.google.gson.annotations.SerializedName

data class HomeScreenMetaData(
    @SerializedName("categories")
    var categories: List<HomeScreenCategoryModel>,

    @SerializedName("sub_categories")
    var subCategories: List<HomeScreenSubCategoryModel>,
)
