package app.category2

import com.drabetia.common.model.ContributorInfo
import com.drabetia.common.model.OrderPlacementConfig
import app.category2.SubCategoryModel
import com.google.gson.annotations.SerializedName as b_2

/**
 * Only id, expiryDate and orderPlacementConfig are non-null; every other field may be absent.
 * lastTradeYes and lastTradeNo are var and still part of data-class equality, so updating them in
 * place changes equals and hashCode.
 */
data class CategoryEventModel(
    @b_2("is_instant_match_available") val isInstantMatchAvailable: Boolean?,
    @b_2("id")val id: Int,
    @b_2("title") val title: String?,
    @b_2("image_url") val imageUrl: String?,
    @b_2("applicable_value_source") val applicableValueSource: String?,
    @b_2("sub_category_name") val subCategoryName: String?,
    @b_2("category_name") val categoryName: String?,
    @b_2("expiry_date") val expiryDate: String,
    @b_2("volume") val volume: Double?,
    @b_2("type") val type: String?,
    @b_2("options") val options: List<Option>?,
    @b_2("is_expired") val isExpired: Boolean?,
    @b_2("last_trade_yes") var lastTradeYes: String?,
    @b_2("last_trade_no") var lastTradeNo: String?,
    @b_2("status") val status: String?,
    @b_2("entry_date") val entryDate: String?,
    @b_2("base_price") val basePrice: Int?,
    @b_2("use_time_linked_brier_score") val useTimeLinkedBrierScore: Boolean?,
    @b_2("order_placement_config") val orderPlacementConfig: OrderPlacementConfig,
    @b_2("related_sub_categories") val subCategoryList: List<SubCategoryModel>?,
    @b_2("contributor_info") val contributorInfo: ContributorInfo?,
    @b_2("ribbon") val ribbon: String?,
    @b_2("is_locked") val isLocked: Boolean?
)
