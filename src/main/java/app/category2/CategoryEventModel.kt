/*
 * Gson-mapped event record shared by the category and sub-category responses, carrying prices,
 * options, lock and expiry flags and nested config objects. Each @SerializedName ties a property
 * to a snake_case JSON key, so a renamed property still reads the same key. One example is
 * subCategoryList, which reads "related_sub_categories".
 */
package app.category2

import com.drabetia.common.model.ContributorInfo
import com.drabetia.common.model.OrderPlacementConfig
import app.category2.SubCategoryModel
import com.google.gson.annotations.SerializedName

/**
 * Only id, expiryDate and orderPlacementConfig are declared non-null. lastTradeYes and lastTradeNo
 * are var, so holders can overwrite them in place. Because they take part in the generated equals
 * and hashCode, changing them also changes the hash of an instance already stored in a hash-based
 * set or map.
 */
data class CategoryEventModel(
    @SerializedName("is_instant_match_available") val isInstantMatchAvailable: Boolean?,
    @SerializedName("id")val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("applicable_value_source") val applicableValueSource: String?,
    @SerializedName("sub_category_name") val subCategoryName: String?,
    @SerializedName("category_name") val categoryName: String?,
    @SerializedName("expiry_date") val expiryDate: String,
    @SerializedName("volume") val volume: Double?,
    @SerializedName("type") val type: String?,
    @SerializedName("options") val options: List<Option>?,
    @SerializedName("is_expired") val isExpired: Boolean?,
    @SerializedName("last_trade_yes") var lastTradeYes: String?,
    @SerializedName("last_trade_no") var lastTradeNo: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("entry_date") val entryDate: String?,
    @SerializedName("base_price") val basePrice: Int?,
    @SerializedName("use_time_linked_brier_score") val useTimeLinkedBrierScore: Boolean?,
    @SerializedName("order_placement_config") val orderPlacementConfig: OrderPlacementConfig,
    @SerializedName("related_sub_categories") val subCategoryList: List<SubCategoryModel>?,
    @SerializedName("contributor_info") val contributorInfo: ContributorInfo?,
    @SerializedName("ribbon") val ribbon: String?,
    @SerializedName("is_locked") val isLocked: Boolean?
)
