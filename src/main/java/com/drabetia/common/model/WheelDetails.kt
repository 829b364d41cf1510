/*
 * Carries the wheel's option list between Android components as a Parcelable.
 */
package com.drabetia.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The wheel's slices, in drawing order.
 */
data class WheelDetails(
    @SerializedName("wheel_details") val wheelDetails: List<SpinWheelOptions>?
) : Parcelable {

    /**
     * Reads the list back in the form writeToParcel writes it, so a null list comes back null.
     */
    constructor(parcel: Parcel) : this(parcel.createTypedArrayList(SpinWheelOptions.CREATOR))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(wheelDetails)
    }

    /**
     * There are no file descriptors to flag, hence 0.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WheelDetails> {
        override fun createFromParcel(parcel: Parcel): WheelDetails = WheelDetails(parcel)

        override fun newArray(size: Int): Array<WheelDetails?> = arrayOfNulls(size)
    }
}
