/*
 * Parcelable API model for one section of videos, holding optional criteria rules, four strings
 * and a list of Video. writeToParcel writes a 0/1 presence flag before the nested criteria rules,
 * then the four strings, then a count followed by each video. createFromParcel reads them back in
 * that same order.
 */
package com.drabetia.tube11.create_team.apis.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoPool(
    @SerializedName("criteria/rules")
    val criteriaRules: CriteriaRules?,
    @SerializedName("info") val info: String,
    @SerializedName("section_description") val sectionDescription: String,
    @SerializedName("credits_description") val creditsDescription: String,
    @SerializedName("section") val section: String,
    @SerializedName("videos")
    val videos: List<Video>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag tells the reader whether CriteriaRules fields follow; without it, a null could
        // not be told apart from present data.
        if (criteriaRules == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            criteriaRules.writeToParcel(parcel, flags)
        }
        parcel.writeString(info)
        parcel.writeString(sectionDescription)
        parcel.writeString(creditsDescription)
        parcel.writeString(section)
        parcel.writeInt(videos.size)
        videos.forEach {
            // writeParcelable stores each video's class name before its fields, unlike the inline
            // write used for the criteria rules, so the reader must use readParcelable.
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoPool> {
        override fun createFromParcel(parcel: Parcel): VideoPool {
            return VideoPool(
                if (parcel.readInt() == 0)
                    null
                else {
                    CriteriaRules.createFromParcel(parcel)
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                arrayListOf<Video>().apply {
                    // The count written before the videos bounds the loop: a count of 2 reads
                    // exactly two parcelables, and a count of 0 gives an empty list.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        // VideoPool's class loader is used to resolve the Video class name that
                        // writeParcelable stored. A null result fails the !! assertion.
                        add(
                            parcel.readParcelable(VideoPool::class.java.classLoader)!!
                        )
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<VideoPool?> {
            return arrayOfNulls(size)
        }
    }
}
