/*
 * Pairs a title and a subtitle string parsed from JSON through Gson keys, and parcels them as two
 * strings in the order title, then subtitle.
 */
package com.drabetia.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateAppScreenDetails(
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subTitle: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateAppScreenDetails> {
        override fun createFromParcel(parcel: Parcel): UpdateAppScreenDetails {
            return UpdateAppScreenDetails(parcel)
        }

        override fun newArray(size: Int): Array<UpdateAppScreenDetails?> {
            return arrayOfNulls(size)
        }
    }
}
