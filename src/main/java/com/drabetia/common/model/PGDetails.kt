/*
 * Carries a provider string and a token type string from JSON, and parcels them as two strings in
 * declaration order.
 */
package com.drabetia.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PGDetails(
    @SerializedName("provider") val provider: String,
    @SerializedName("token_type") val tokenType: String
) : Parcelable {
    /**
     * The !! assumes both strings were written, which holds because both properties are non-null
     * String; provider must still be read before tokenType.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(provider)
        parcel.writeString(tokenType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PGDetails> {
        override fun createFromParcel(parcel: Parcel): PGDetails {
            return PGDetails(parcel)
        }

        override fun newArray(size: Int): Array<PGDetails?> {
            return arrayOfNulls(size)
        }
    }
}
