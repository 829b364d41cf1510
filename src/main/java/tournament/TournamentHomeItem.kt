/*
 * Holds one tournament card for the home list as Gson reads it. It has title, banner, a map of
 * reward strings and whether the tournament has started, plus optional date range, days and hours
 * left, and pool size, occupancy and requirement figures, and whether it was joined.
 */
package tournament

import com.google.gson.annotations.SerializedName

data class TournamentHomeItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("banner_image_url")
    val bannerImageUrl: String,
    @SerializedName("rewards")
    val rewards: Map<String, String>,
    @SerializedName("started")
    val started: Boolean,
    @SerializedName("date_range")
    val dateRange: String?,
    @SerializedName("days_left")
    val daysLeft: String?,
    @SerializedName("hours_left")
    val hoursLeft: String?,
    @SerializedName("pool_occupancy")
    val poolOccupancy: Int?,
    @SerializedName("tournament_joined")
    val tournamentJoined: Boolean?,
    @SerializedName("pool_size")
    val poolSize: Int?,
    @SerializedName("pool_requirement")
    val poolRequirement: Int?
)
