/*
 * Gson-mapped group of events under one sub-category, with its parent category id, sub-category
 * name and image, and a list of banners.
 */
package opinion.models

import app.account.EventsItem
import com.drabetia.common.model.BannerResponse
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that field
 * null.
 */
data class LiveEvents(
    @SerializedName("category_id")
    var categoryId: String? = null,
    @SerializedName("sub_category_id")
    var subCategoryId: String? = null,
    @SerializedName("sub_category_name")
    var subCategoryTitle: String? = null,
    @SerializedName("sub_category_image_url")
    var subCategoryImageUrl: String? = null,
    @SerializedName("events")
    var events: List<EventsItem>? = null,
    @SerializedName("banners")
    var bannerResponses: List<BannerResponse>? = null,
)
