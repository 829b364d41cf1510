/*
 * Parcelable value of three strings (section, section description and credits description),
 * written and read back in that fixed order.
 */
package com.drabetia.tube11.create_team.apis.models

import android.os.Parcel
import android.os.Parcelable

data class VideoDescription(
    val section: String,
    val sectionDescription: String,
    val creditsDescription: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(section)
        parcel.writeString(sectionDescription)
        parcel.writeString(creditsDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoDescription> {
        override fun createFromParcel(parcel: Parcel): VideoDescription {
            // The strings are read in the order writeToParcel wrote them, and each is asserted
            // non-null to match the non-null constructor parameters.
            return VideoDescription(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VideoDescription?> {
            return arrayOfNulls(size)
        }
    }
}
