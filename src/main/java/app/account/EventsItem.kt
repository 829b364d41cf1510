/*
 * Holds one event as Gson reads it from JSON: each key named in @SerializedName fills the matching
 * property, including nested poll options, tags, contributor info, sub-categories and order
 * placement config. Prices, trade volume and dates stay as raw strings, so any caller that needs
 * numbers or times must parse them itself.
 */
package app.account

import com.drabetia.common.model.ContributorInfo
import com.drabetia.common.model.OrderPlacementConfig
import com.drabetia.common.model.PollItem
import com.drabetia.common.model.SubCategoryModel
import com.google.gson.annotations.SerializedName

/**
 * Only id and expiryDate are non-null. There is no no-argument constructor, so Gson sets fields by
 * reflection. A missing expiry_date key can therefore still leave expiryDate null at runtime, and
 * a missing id leaves it 0.
 */
data class EventsItem(

      @SerializedName("is_instant_match_available") var isInstantMatchAvailable: Boolean?,
      @SerializedName("id") var id: Int,
      @SerializedName("title") var title: String?,
      @SerializedName("image_url") var imageUrl: String?,
      @SerializedName("applicable_value_source") var applicableValueSource: String?,
      @SerializedName("options") var options: List<PollItem>?,
      @SerializedName("type")var type: String?,
      @SerializedName("last_trade_yes") var lastTradeYes: String?,
      @SerializedName("last_trade_no") var lastTradeNo: String?,
      @SerializedName("trade_volume") var tradeVolume: String?,
      @SerializedName("tags") var tags: List<Tags>?,
      @SerializedName("contributor_info") var contributorInfo: ContributorInfo?,
      @SerializedName("ribbon") var ribbon: String?,
      @SerializedName("expiry_date") var expiryDate: String,
      @SerializedName("base_price") var basePrice: Int?,
      @SerializedName("entry_date") var entryDate: String?,
      @SerializedName("use_time_linked_brier_score") var useTimeLinkedBrierScore: Boolean?,
      @SerializedName("related_sub_categories") var subCategoryList: List<SubCategoryModel>?,
      @SerializedName("order_placement_config") var orderPlacementConfig: OrderPlacementConfig?,
      @SerializedName("is_locked") var isLocked: Boolean?
  )
