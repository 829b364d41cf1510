package winning.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field, including id, is nullable and may be missing.
 */
data class RelatedEvent(
    @b_2("type")
    var type: String?,
    @b_2("id")
    var id: Int?,
    @b_2("image_url")
    var imageUrl: String?,
    @b_2("title")
    var title: String?
)
