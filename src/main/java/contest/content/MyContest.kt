package contest.content

import com.google.gson.annotations.SerializedName as b_2

/**
 * discountedEntryFee and firstPrize are the only nullable fields; firstPrize carries the
 * winning_prize name rather than a first-prize one.
 */
data class MyContest(
    @b_2("available_spots")
    val availableSpots: Int,
    @b_2("contest_id")
    val contestId: String,
    @b_2("contest_title")
    val contestTitle: String,
    @b_2("contest_type")
    val contestType: String,
    @b_2("discounted_entry_fee")
    val discountedEntryFee: String?,
    @b_2("distinct_user_count")
    val distinctUserCount: Int,
    @b_2("is_flexible")
    val isFlexible: Boolean,
    @b_2("winning_prize")
    val firstPrize: String?,
    @b_2("max_spots")
    val maxSpots: Int,
    @b_2("occupied_spots")
    val occupiedSpots: Int,
    @b_2("pool_prize")
    val poolPrize: String,
    @b_2("entry_fee")
    val entryFee: Int,
    @b_2("usable_promo")
    val usablePromo: String,
    @b_2("team_participation")
    val teamParticipation: List<TeamParticipation>
)
