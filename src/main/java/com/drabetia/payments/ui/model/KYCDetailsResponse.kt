/*
 * Holds KYC fields that Gson reads from JSON. Each field is nullable, so an absent key yields
 * null, and Parcelize lets the object travel in a Bundle.
 */
package com.drabetia.payments.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class KYCDetailsResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("pan")
    val pan: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("kyc_dob")
    val kycDob: String?
) : Parcelable
