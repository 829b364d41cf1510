package opinion.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both lists are required and non-null, with no default for either.
 */
data class HomeScreenMetaData(
    @b_2("categories")
    var categories: List<HomeScreenCategoryModel>,

    @b_2("sub_categories")
    var subCategories: List<HomeScreenSubCategoryModel>,
)
