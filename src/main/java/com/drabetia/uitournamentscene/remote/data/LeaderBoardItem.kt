/*
 * Holds one leaderboard row as Gson maps it from JSON, with all five fields as nullable strings,
 * and carries it across Android parcels. writeToParcel emits the fields in declaration order, the
 * Parcel constructor reads them back in that same order, and the platform rebuilds the row through
 * CREATOR.
 */
package com.drabetia.uitournamentscene.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LeaderBoardItem(
    @SerializedName("user_id")
    var userId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("investment")
    val investment: String?,
    @SerializedName("rank")
    val rank: String?,
    @SerializedName("winnings")
    val winnings: String?,
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly: all fields are strings, so a reordered read
     * would put a value in the wrong property with no error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(name)
        parcel.writeString(investment)
        parcel.writeString(rank)
        parcel.writeString(winnings)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaderBoardItem> {
        override fun createFromParcel(parcel: Parcel): LeaderBoardItem {
            return LeaderBoardItem(parcel)
        }

        override fun newArray(size: Int): Array<LeaderBoardItem?> {
            return arrayOfNulls(size)
        }
    }
}
