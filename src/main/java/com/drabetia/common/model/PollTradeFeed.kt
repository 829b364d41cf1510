/*
 * Describes one trade entry in a poll feed, parsed from JSON with every field optional, and
 * parcels it so that nulls survive the round trip. The strings rely on writeString and readString
 * handling null. The nullable Double instead uses a presence marker written before its value.
 */
package com.drabetia.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PollTradeFeed(
    @SerializedName("user_name") val userName: String?,
    @SerializedName("order_amount") val orderAmount: String?,
    @SerializedName("option_id") val optionId: String?,
    @SerializedName("option_title") val optionTitle: String?,
    @SerializedName("elapsed_time") val elapsedTime: String?,
    @SerializedName("order_share") val orderShare: Double?
) : Parcelable {
    /**
     * A marker of 0 means null, and no double follows it; any other marker means the next value
     * read is orderShare.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) { null } else { parcel.readDouble() } }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(orderAmount)
        parcel.writeString(optionId)
        parcel.writeString(optionTitle)
        parcel.writeString(elapsedTime)
        // For example, 2.5 writes 1 and then 2.5, while null writes only 0.
        orderShare.let { share ->
            if (share == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(share)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PollTradeFeed> {
        override fun createFromParcel(parcel: Parcel): PollTradeFeed {
            return PollTradeFeed(parcel)
        }

        override fun newArray(size: Int): Array<PollTradeFeed?> {
            return arrayOfNulls(size)
        }
    }
}
