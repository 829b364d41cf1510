/*
 * Error value that Gson fills from the error_message, error_code, error_title and
 * error_illustration keys, and that can be thrown as a Throwable or passed between Android
 * components as a Parcelable. writeToParcel and CREATOR must keep the same field order.
 */
package com.drabetia.template

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class BetterError(
    @SerializedName("error_message")
    override val message: String,
    @SerializedName("error_code")
    val errorCode: String,
    @SerializedName("error_title") val errorTitle: String = "",
    @SerializedName("error_illustration") private val errorIllustration: String = ""
) : Throwable(message), Parcelable {

    /**
     * Writes message, code, title and illustration in that order; createFromParcel reads them back
     * by position, so reordering either side swaps fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(errorCode)
        parcel.writeString(errorTitle)
        parcel.writeString(errorIllustration)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BetterError) return false

        if (message != other.message) return false
        if (errorCode != other.errorCode) return false
        if (errorTitle != other.errorTitle) return false
        if (errorIllustration != other.errorIllustration) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, using the usual 31 multiplier, so equal
     * errors hash alike.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + errorCode.hashCode()
        result = 31 * result + errorTitle.hashCode()
        result = 31 * result + errorIllustration.hashCode()
        return result
    }

    override fun toString(): String {
        return "BetterError(message=$message, errorCode=$errorCode, errorTitle=$errorTitle, errorIllustration=$errorIllustration)"
    }

    /**
     * Android looks up a static CREATOR field on Parcelable classes; naming the companion CREATOR
     * gives the class one.
     */
    companion object CREATOR : Parcelable.Creator<BetterError> {
        override fun createFromParcel(parcel: Parcel): BetterError = BetterError(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<BetterError?> = arrayOfNulls(size)
    }
}
