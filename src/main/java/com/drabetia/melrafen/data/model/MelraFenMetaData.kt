package com.drabetia.melrafen.data.model

import android.os.Parcelable
import com.drabetia.common.model.OrderPlacementConfig
import com.drabetia.common.model.PollItem
import com.drabetia.common.model.SubCategoryModel
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Nullable fields may be absent. MelraFenActivity substitutes false, "" or 0 before passing them
 * on. prizePool and traders are var, so they can change after construction.
 */
@Parcelize
data class MelraFenMetaData(
    @SerializedName("options") val pollingList: List<PollItem>,
    @SerializedName("prize_pool") var prizePool: String,
    @SerializedName("traders") var traders: Int,
    @SerializedName("expiry_date") val expiryDate: String,
    @SerializedName("base_price") val basePrice: Int?,
    @SerializedName("entry_date") val entryDate: String?,
    @SerializedName("use_time_linked_brier_score") val useTimeLinkedBrierScore: Boolean?,
    @SerializedName("related_sub_categories") val subCategoryList: List<SubCategoryModel>?,
    @SerializedName("order_placement_config") val orderPlacementConfig: OrderPlacementConfig?,
    @SerializedName("poll_title") val title: String?,
    @SerializedName("image_url") val imageUrl: String?
) : Parcelable
