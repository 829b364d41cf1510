/*
 * Describes one reward tier, made of a nullable int resource and required rank and winnings
 * strings, and parcels it so TournamentMetaData can embed rewards inline.
 */
package com.drabetia.uitournamentscene.remote.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TournamentRewards(
    @SerializedName("resource")
    var resource: Int?,
    @SerializedName("rank")
    val rank: String,
    @SerializedName("winnings")
    val winnings: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()!!,
        parcel.readString()!!,
    )

    /**
     * The argument is evaluated before the outer writeInt runs, so resource 5 writes 1 then 5,
     * matching the constructor's flag-then-value read, while null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a presence flag followed by the value, or a single 0 when absent
        parcel.writeInt(resource?.let { parcel.writeInt(1); it } ?: 0)
        parcel.writeString(rank)
        parcel.writeString(winnings)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TournamentRewards> {
        override fun createFromParcel(parcel: Parcel): TournamentRewards {
            return TournamentRewards(parcel)
        }

        override fun newArray(size: Int): Array<TournamentRewards?> {
            return arrayOfNulls(size)
        }
    }
}
