/*
 * Parcelable UI model for one video that adds a mutable selection flag and a ContestRole to the
 * video fields. The flag is stored as an int and the role by its enum name.
 */
package com.drabetia.tube11.create_team.apis.models

import android.os.Parcel
import android.os.Parcelable
import app.sysavan.ContestRole

data class VideoUIModel(
    val creator: String,
    val credits: Double,
    val id: String,
    val points: Int,
    val thumbnail: String,
    val title: String,
    var isSelected: Boolean,
    var personType: ContestRole
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(creator)
        parcel.writeDouble(credits)
        parcel.writeString(id)
        parcel.writeInt(points)
        parcel.writeString(thumbnail)
        parcel.writeString(title)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        // Because the enum name is stored, valueOf throws IllegalArgumentException when reading a
        // parcel whose name no longer matches a ContestRole constant.
        parcel.writeString(personType.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoUIModel> {
        override fun createFromParcel(parcel: Parcel): VideoUIModel {
            // Fields are read in the exact write order. isSelected and personType are vars, so the
            // parcel holds the values they had when it was written.
            return VideoUIModel(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                ContestRole.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<VideoUIModel?> {
            return arrayOfNulls(size)
        }
    }
}
