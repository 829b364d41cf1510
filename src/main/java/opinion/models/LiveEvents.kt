package opinion.models

import app.account.EventsItem
import com.drabetia.common.model.BannerResponse
import com.google.gson.annotations.SerializedName as b_2

/**
 * Sub-category fields, events and banners all default to null when not passed at construction.
 */
data class LiveEvents(
    @b_2("category_id")
    var categoryId: String? = null,
    @b_2("sub_category_id")
    var subCategoryId: String? = null,
    @b_2("sub_category_name")
    var subCategoryTitle: String? = null,
    @b_2("sub_category_image_url")
    var subCategoryImageUrl: String? = null,
    @b_2("events")
    var events: List<EventsItem>? = null,
    @b_2("banners")
    var bannerResponses: List<BannerResponse>? = null,
)
