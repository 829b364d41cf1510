/*
 * Maps one poll option from JSON, where current_total_value and current_total_score land in amount
 * and score. It parcels the option as id, title, amount, score and traded flag, in that order.
 */
package com.drabetia.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PollItem(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("current_total_value") val amount: Int,
    @SerializedName("current_total_score") val score: Float,
    @SerializedName("is_traded") val isTraded: Boolean
) : Parcelable {
    /**
     * The read order here must mirror writeToParcel, and isTraded comes back true for any nonzero
     * int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(title)
        writeInt(amount)
        writeFloat(score)
        // Encodes the flag as 1 for true and 0 for false.
        writeInt(if (isTraded) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PollItem> {
        override fun createFromParcel(parcel: Parcel): PollItem {
            return PollItem(parcel)
        }

        override fun newArray(size: Int): Array<PollItem?> {
            return arrayOfNulls(size)
        }
    }
}
