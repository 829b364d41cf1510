package opinion.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are required non-null strings with no defaults.
 */
data class HomeScreenSubCategoryModel(
    @b_2("id")
    var id: String,

    @b_2("image_url")
    var imageUrl: String,

    @b_2("name")
    var name: String,
)
