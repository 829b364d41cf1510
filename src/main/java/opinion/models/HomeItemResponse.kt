/*
 * Gson-mapped home screen category with its id, name and image URL, plus news and events lists.
 * News elements have no declared type, so Gson parses them generically.
 */
package opinion.models

import app.account.EventsItem
import com.google.gson.annotations.SerializedName

data class HomeItemResponse(
    @SerializedName("category_id")
    var categoryId: String? = null,
    @SerializedName("category_name")
    var categoryTitle: String? = null,
    @SerializedName("category_image_url")
    var categoryImageUrl: String? = null,
    @SerializedName("news")
    var news: MutableList<Any>? = null,
    @SerializedName("events")
    var events: MutableList<EventsItem>? = null,
)
