package opinion.models

import app.account.EventsItem
import com.google.gson.annotations.SerializedName as b_2

/**
 * news is untyped unlike events; both lists are mutable and may be null.
 */
data class HomeItemResponse(
    @b_2("category_id")
    var categoryId: String? = null,
    @b_2("category_name")
    var categoryTitle: String? = null,
    @b_2("category_image_url")
    var categoryImageUrl: String? = null,
    @b_2("news")
    var news: MutableList<Any>? = null,
    @b_2("events")
    var events: MutableList<EventsItem>? = null,
)
