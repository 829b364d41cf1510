/*
 * Holds KYC state and identity fields parsed from JSON; only the verification flag is
 * non-nullable, the rest may be null.
 */
package com.drabetia.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class KYCDetails(
    @SerializedName("is_kyc_verified") val isKycVerified: Boolean,
    @SerializedName("pan") val panCard: String?,
    @SerializedName("full_name") val fullName: String?,
    @SerializedName("kyc_dob") val kycDob: String?
) : Parcelable
