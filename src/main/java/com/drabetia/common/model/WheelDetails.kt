package com.drabetia.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The spin wheel's segments ("wheel_details" of a spin-the-wheel response). */
class WheelDetails(
    @SerializedName("wheel_details")
    val wheelDetails: List<SpinWheelOptions>?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list is written as -1, otherwise its size and then each option inline.
        val options = wheelDetails
        if (options == null) {
            dest.writeInt(-1)
        } else {
            dest.writeInt(options.size)
            options.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<WheelDetails> {
        override fun createFromParcel(source: Parcel): WheelDetails {
            val size = source.readInt()
            return WheelDetails(if (size < 0) null else List(size) { SpinWheelOptions.CREATOR.createFromParcel(source) })
        }

        override fun newArray(size: Int): Array<WheelDetails?> = arrayOfNulls(size)
    }
}
