package app.contest.model

import com.drabetia.common.model.LeaderBoardItem
import com.drabetia.common.model.LeagueResponseModel
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every count and amount is a String, so callers parse it before doing arithmetic. Discounted fee
 * and usable promo may be null.
 */
data class ZalroNexModel(
    @b_2("id")
    private var id: String,
    @b_2("name")
    private var name: String,
    @b_2("league")
    private var league: LeagueResponseModel,
    @b_2("pool_prize")
    private var prizePool: String,
    @b_2("winnings_prize")
    private var winningPrize: String,
    @b_2("discounted_entry_fee")
    private var discountedEntryFee: String? = null,
    @b_2("max_spots")
    private var totalSpots: String,
    @b_2("occupied_spots")
    private var occupiedSpots: String,
    @b_2("free_spots")
    private var freeSpots: String,
    @b_2("type")
    private var type: String,
    @b_2("is_flexible")
    private var isFlexible: Boolean = false,
    @b_2("winnings")
    private var winnings: Map<String, String>,
    @b_2("rules")
    private var rules: List<String>,
    @b_2("user_rank")
    private var userRank: LeaderBoardItem,
    @b_2("leaderboard")
    private var leaderboard: List<LeaderBoardItem>,
    @b_2("entry_fee")
    private var entryFee: String,
    @b_2("usable_promo")
    private var usablePromo: String? = null,
) {
    /**
     * type, freeSpots, userRank and leaderboard have no getter; only equals, copy and toString
     * expose them.
     */
    fun getDiscountedEntryFee() = discountedEntryFee

    fun getId() = id

    fun getName() = name

    fun getEntryFee() = entryFee

    fun getLeague() = league

    fun getOccupiedSpots() = occupiedSpots

    fun getPrizePool() = prizePool

    fun getRules() = rules

    fun getTotalSpots() = totalSpots

    fun getUsablePromo() = usablePromo

    fun getWinningPrize() = winningPrize

    fun getWinnings() = winnings

    /**
     * Falls back to false when the object is built without a flexible flag.
     */
    fun isFlexible() = isFlexible
}
