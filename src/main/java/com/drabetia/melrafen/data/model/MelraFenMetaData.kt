package com.drabetia.melrafen.data.model

import android.os.Parcelable
import com.drabetia.common.model.OrderPlacementConfig
import com.drabetia.common.model.PollItem
import com.drabetia.common.model.SubCategoryModel
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * Nullable fields may be absent. MelraFenActivity substitutes false, "" or 0 before passing them
 * on. prizePool and traders are var, so they can change after construction.
 */
@Parcelize
data class MelraFenMetaData(
    @b_2("options") val pollingList: List<PollItem>,
    @b_2("prize_pool") var prizePool: String,
    @b_2("traders") var traders: Int,
    @b_2("expiry_date") val expiryDate: String,
    @b_2("base_price") val basePrice: Int?,
    @b_2("entry_date") val entryDate: String?,
    @b_2("use_time_linked_brier_score") val useTimeLinkedBrierScore: Boolean?,
    @b_2("related_sub_categories") val subCategoryList: List<SubCategoryModel>?,
    @b_2("order_placement_config") val orderPlacementConfig: OrderPlacementConfig?,
    @b_2("poll_title") val title: String?,
    @b_2("image_url") val imageUrl: String?
) : Parcelable
