/*
 * Gson-mapped related event; every field is nullable, so absent JSON keys leave null values.
 */
package winning.model

import com.google.gson.annotations.SerializedName

data class RelatedEvent(
    @SerializedName("type")
    var type: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("image_url")
    var imageUrl: String?,
    @SerializedName("title")
    var title: String?
)
