/*
 * Parcelable API model for one video, with Gson names mapping the JSON keys to properties.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: creator, credits, id,
 * points, thumbnail, title.
 */
package com.drabetia.tube11.create_team.apis.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class Video(
    @SerializedName("creator") val creator: String?,
    @SerializedName("credits") val credits: Double,
    @SerializedName("id") val id: String,
    @SerializedName("points") val points: Int,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("title") val title: String
) : Parcelable {

    /**
     * Marking this final stops subclasses of this open class from changing the parcel layout that
     * CREATOR expects.
     */
    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(creator)
        parcel.writeDouble(credits)
        parcel.writeString(id)
        parcel.writeInt(points)
        parcel.writeString(thumbnail)
        parcel.writeString(title)
    }

    final override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            // This always builds a plain Video, so a subclass instance comes back as the base
            // type. Only creator is read as nullable; the other strings are asserted non-null with
            // !!.
            return Video(
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }
}
