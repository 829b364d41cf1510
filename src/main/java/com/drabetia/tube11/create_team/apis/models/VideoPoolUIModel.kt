/*
 * Parcelable UI-side version of a video section that holds VideoUIModel items and two optional
 * description strings. Unlike VideoPool, it writes each item's fields inline after a count, with
 * no class name, and puts the two nullable descriptions last.
 */
package com.drabetia.tube11.create_team.apis.models

import android.os.Parcel
import android.os.Parcelable

data class VideoPoolUIModel(
    val info: String,
    val section: String,
    val videos: List<VideoUIModel>,
    val sectionDescription: String?,
    val creditsDescription: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(info)
        parcel.writeString(section)
        parcel.writeInt(videos.size)
        // Items are written inline, so the reader must call VideoUIModel.createFromParcel directly
        // instead of readParcelable.
        videos.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(sectionDescription)
        parcel.writeString(creditsDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoPoolUIModel> {
        override fun createFromParcel(parcel: Parcel): VideoPoolUIModel {
            return VideoPoolUIModel(
                parcel.readString()!!,
                parcel.readString()!!,
                arrayListOf<VideoUIModel>().apply {
                    // This size is the count written before the items. The two descriptions are
                    // read only after every item, matching the write order, and they may come back
                    // null.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(
                            VideoUIModel.createFromParcel(parcel)
                        )
                    }
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VideoPoolUIModel?> {
            return arrayOfNulls(size)
        }
    }
}
