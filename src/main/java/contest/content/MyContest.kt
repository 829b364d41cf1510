/*
 * Gson-mapped contest entry from the user's contest list. It carries spot counts, fee and prize
 * values, a flexibility flag and the teams entered. The entry fee is an Int, while the discounted
 * fee, first prize and pool prize are strings. Only the discounted fee and the first prize are
 * declared nullable.
 */
package contest.content

import com.google.gson.annotations.SerializedName

/**
 * firstPrize is filled from the JSON key winning_prize. Gson can still leave a non-null property
 * null when its key is absent, because it does not go through Kotlin's constructor checks.
 */
data class MyContest(
    @SerializedName("available_spots")
    val availableSpots: Int,
    @SerializedName("contest_id")
    val contestId: String,
    @SerializedName("contest_title")
    val contestTitle: String,
    @SerializedName("contest_type")
    val contestType: String,
    @SerializedName("discounted_entry_fee")
    val discountedEntryFee: String?,
    @SerializedName("distinct_user_count")
    val distinctUserCount: Int,
    @SerializedName("is_flexible")
    val isFlexible: Boolean,
    @SerializedName("winning_prize")
    val firstPrize: String?,
    @SerializedName("max_spots")
    val maxSpots: Int,
    @SerializedName("occupied_spots")
    val occupiedSpots: Int,
    @SerializedName("pool_prize")
    val poolPrize: String,
    @SerializedName("entry_fee")
    val entryFee: Int,
    @SerializedName("usable_promo")
    val usablePromo: String,
    @SerializedName("team_participation")
    val teamParticipation: List<TeamParticipation>
)
