package opinion.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults to empty strings, so omitted fields never leave nulls here.
 */
data class HomeScreenCategoryModel(
    @b_2("id")
    val id: String = "",
    @b_2("image_url")
    val imageUrl: String = "",
    @b_2("name")
    val name: String = "",
)
