/*
 * Parcelable API model for a response with start and end times, id, title, team limits and a list
 * of VideoPool sections. A secondary Parcel constructor does the reading, and CREATOR only
 * delegates to it. Both the constructor and writeToParcel use the order endTime, id,
 * maxCreditPerTeam, maxTeamSize, title, startTime, timeLeft, then a pool count followed by each
 * pool's fields.
 */
package com.drabetia.tube11.create_team.apis.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ZalleDexResponse(
    @SerializedName("end_time") val endTime: String,
    @SerializedName("id") val id: String,
    @SerializedName("max_credit_per_team") var maxCreditPerTeam: Double,
    @SerializedName("max_team_size") var maxTeamSize: Int,
    @SerializedName("title") val title: String,
    @SerializedName("start_time") val startTime: String,
    @SerializedName("time_left") val timeLeft: String?,
    @SerializedName("video_pool") val videoPool: List<VideoPool>
) : Parcelable {
    /**
     * timeLeft is the only string read as nullable, matching its nullable property; every other
     * string is asserted with !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        arrayListOf<VideoPool>().apply {
            // Pools are read inline through VideoPool.createFromParcel, so the count must come
            // right before them, as writeToParcel writes it. A count of 0 gives an empty list.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(
                    VideoPool.createFromParcel(parcel)
                )
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endTime)
        parcel.writeString(id)
        // maxCreditPerTeam and maxTeamSize are vars, so the parcel receives whatever values they
        // hold at write time.
        parcel.writeDouble(maxCreditPerTeam)
        parcel.writeInt(maxTeamSize)
        parcel.writeString(title)
        parcel.writeString(startTime)
        parcel.writeString(timeLeft)
        parcel.writeInt(videoPool.size)
        videoPool.forEach {
            // This calls writeToParcel directly instead of writeParcelable, so no class name is
            // written and the data lines up with VideoPool.createFromParcel in the reader.
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZalleDexResponse> {
        override fun createFromParcel(parcel: Parcel): ZalleDexResponse {
            return ZalleDexResponse(parcel)
        }

        override fun newArray(size: Int): Array<ZalleDexResponse?> {
            return arrayOfNulls(size)
        }
    }
}
