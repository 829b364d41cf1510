/*
 * Category entry in home screen metadata. Every field defaults to an empty string.
 */
package opinion.models

import com.google.gson.annotations.SerializedName

data class HomeScreenCategoryModel(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("image_url")
    val imageUrl: String = "",
    @SerializedName("name")
    val name: String = "",
)
