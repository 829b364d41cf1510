/*
 * Sub-category entry in home screen metadata, mapped by Gson from its id, image URL and name.
 */
package opinion.models

import com.google.gson.annotations.SerializedName

data class HomeScreenSubCategoryModel(
    @SerializedName("id")
    var id: String,

    @SerializedName("image_url")
    var imageUrl: String,

    @SerializedName("name")
    var name: String,
)
