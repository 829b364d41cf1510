/*
 * Describes one tournament event as Gson reads it from JSON, with each field bound to the
 * snake_case key in its @SerializedName rather than to its Kotlin name. It carries display data
 * such as title, image, sub-category name, expiry date, volume, type and its TournamentOptions.
 * Fields typed with a question mark may be absent from the JSON and then read as null. Some fields
 * are private and have no accessor here, so only code inside the class can read them.
 */
package tournament

import com.drabetia.common.model.ContributorInfo
import com.drabetia.common.model.OrderPlacementConfig
import com.drabetia.common.model.SubCategoryModel
import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and copy cover every constructor field, private ones
 * included, and lastTradeYes and lastTradeNo stay reassignable after parsing.
 */
data class TournamentEvent(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("applicable_value_source")
    private val applicableValueSource: String,
    @SerializedName("sub_category_name")
    val subCategoryName: String,
    @SerializedName("expiry_date")
    val expiryDate: String,
    @SerializedName("base_price")
    private val basePrice: Int?,
    @SerializedName("entry_date")
    private val entryDate: String?,
    @SerializedName("order_placement_config")
    private val orderPlacementConfig: OrderPlacementConfig?,
    @SerializedName("use_time_linked_brier_score")
    private val useTimeLinkedBrierScore: Boolean?,
    @SerializedName("related_sub_categories")
    private val subCategoryList: List<SubCategoryModel>?,
    @SerializedName("volume")
    val volume: Double,
    @SerializedName("type")
    val type: String,
    @SerializedName("options")
    val options: List<TournamentOptions>,
    @SerializedName("is_expired")
    private val isExpired: Boolean,
    @SerializedName("last_trade_yes")
    var lastTradeYes: String,
    @SerializedName("last_trade_no")
    var lastTradeNo: String,
    @SerializedName("status")
    private val status: String,
    @SerializedName("contributor_info")
    val contributorInfo: ContributorInfo?,
    @SerializedName("ribbon")
    val ribbon: String?,
    @SerializedName("is_locked")
    val isLocked: Boolean?
)
