/*
 * A Gson-mapped contest entry in which several property names differ from their JSON keys, for
 * example winnings_prize maps to firstPrize and pool_prize maps to prizePool.
 */
package app.daltetia

import com.google.gson.annotations.SerializedName

/**
 * Gson does not call this constructor, so freeSpots, totalSpots and the other non-null Int and
 * Boolean fields stay 0 or false when their keys are absent.
 */
data class ContestModel(
    @SerializedName("winnings_prize") val firstPrize: String?,
    @SerializedName("free_spots") val freeSpots: Int,
    @SerializedName("id") val id: String?,
    @SerializedName("is_flexible") val isFlexible: Boolean,
    @SerializedName("entry_fee") val entryFee: Int?,
    @SerializedName("discounted_entry_fee") val discountedEntryFee: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("occupied_spots") val occupiedSpots: Int,
    @SerializedName("pool_prize") val prizePool: String?,
    @SerializedName("ribbon") val ribbon: String?,
    @SerializedName("total_spots") val totalSpots: Int,
    @SerializedName("type") val type: String?,
    @SerializedName("usable_promo") val usablePromo: String?,
    @SerializedName("distinct_user_count") val distinctUserCount: Int,
)
