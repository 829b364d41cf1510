/*
 * Carries one tournament's details as Gson maps them from JSON, including nested reward and
 * leaderboard lists, and turns them into a Parcel and back. writeToParcel and the Parcel
 * constructor mirror each other field by field. A presence int goes before the nullable Boolean,
 * the Double and both object lists. Each nested item is written inline by its own writeToParcel
 * and read by its own Parcel constructor, so the stream has no per-item markers.
 */
package com.drabetia.uitournamentscene.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TournamentMetaData(
    @SerializedName("type")
    val tournamentType: String?,

    @SerializedName("tournament_joined")
    val tournamentJoined: Boolean?,

    @SerializedName("participation_fees")
    val participationFees: Double?,

    @SerializedName("daily_withdrawal_limit")
    val dailyWithdrawalLimit: String?,

    @SerializedName("title")
    val title: String,

    @SerializedName("investment_details")
    val investmentDetails: String,

    @SerializedName("rank_details")
    val rankDetails: String,

    @SerializedName("hours_left")
    val hoursLeft: String?,

    @SerializedName("end_date")
    val endDate: String?,

    @SerializedName("date_range")
    val dateRange: String?,

    @SerializedName("rewards")
    val rewards: List<TournamentRewards>?,


    @SerializedName("rules")
    val rules: MutableList<String>?,


    @SerializedName("leaderboard")
    val leaderboard: List<LeaderBoardItem>?,
    ) : Parcelable {
    /**
     * Reads the stream strictly in write order; title, investmentDetails and rankDetails use !!,
     * so a null in any of them throws instead of building the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            List(parcel.readInt()) {
                TournamentRewards(parcel)
            }
        },
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) {
            null
        } else {
            List(parcel.readInt()) {
                LeaderBoardItem(parcel)
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tournamentType)
        parcel.writeInt(if (tournamentJoined == null) 0 else 1)
        if (tournamentJoined != null) parcel.writeInt(if (tournamentJoined) 1 else 0)
        parcel.writeInt(if (participationFees == null) 0 else 1)
        if (participationFees != null) parcel.writeDouble(participationFees)
        parcel.writeString(dailyWithdrawalLimit)
        parcel.writeString(title)
        parcel.writeString(investmentDetails)
        parcel.writeString(rankDetails)
        parcel.writeString(hoursLeft)
        parcel.writeString(endDate)
        parcel.writeString(dateRange)
        // An empty list still writes 1 and then size 0, so it reads back as an empty list, not
        // null.
        parcel.writeInt(if (rewards == null) 0 else 1)
        if (rewards != null) {
            parcel.writeInt(rewards.size)
            rewards.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeStringList(rules)
        parcel.writeInt(if (leaderboard == null) 0 else 1)
        if (leaderboard != null) {
            parcel.writeInt(leaderboard.size)
            leaderboard.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TournamentMetaData> {
        override fun createFromParcel(parcel: Parcel): TournamentMetaData {
            return TournamentMetaData(parcel)
        }

        override fun newArray(size: Int): Array<TournamentMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
