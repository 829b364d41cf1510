/*
 * Holds a contest as Gson reads it from JSON, with league, user rank and leaderboard typed by
 * shared common models. Prizes, fees and spot counts stay strings as received, so any arithmetic
 * on them needs parsing first. Callers reach the fields only through the getters below.
 */
package app.contest.model

import com.drabetia.common.model.LeaderBoardItem
import com.drabetia.common.model.LeagueResponseModel
import com.google.gson.annotations.SerializedName

data class ZalroNexModel(
    @SerializedName("id")
    private var id: String,
    @SerializedName("name")
    private var name: String,
    @SerializedName("league")
    private var league: LeagueResponseModel,
    @SerializedName("pool_prize")
    private var prizePool: String,
    @SerializedName("winnings_prize")
    private var winningPrize: String,
    @SerializedName("discounted_entry_fee")
    private var discountedEntryFee: String? = null,
    @SerializedName("max_spots")
    private var totalSpots: String,
    @SerializedName("occupied_spots")
    private var occupiedSpots: String,
    @SerializedName("free_spots")
    private var freeSpots: String,
    @SerializedName("type")
    private var type: String,
    @SerializedName("is_flexible")
    private var isFlexible: Boolean = false,
    @SerializedName("winnings")
    private var winnings: Map<String, String>,
    @SerializedName("rules")
    private var rules: List<String>,
    @SerializedName("user_rank")
    private var userRank: LeaderBoardItem,
    @SerializedName("leaderboard")
    private var leaderboard: List<LeaderBoardItem>,
    @SerializedName("entry_fee")
    private var entryFee: String,
    @SerializedName("usable_promo")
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

    /**
     * Total and occupied spots are strings. A fill ratio needs both parsed to numbers: for
     * example, 40 occupied of 100 total gives 0.4.
     */
    fun getTotalSpots() = totalSpots

    /**
     * This is declared nullable, like discountedEntryFee, so callers must handle a null promo.
     */
    fun getUsablePromo() = usablePromo

    fun getWinningPrize() = winningPrize

    fun getWinnings() = winnings

    fun isFlexible() = isFlexible
}
