package com.drabetia.payments.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field may be null, so check before reading pan or kycDob.
 */
@Parcelize
data class KYCDetailsResponse(
    @b_2("id")
    val id: String?,
    @b_2("status")
    val status: String?,
    @b_2("pan")
    val pan: String?,
    @b_2("name")
    val name: String?,
    @b_2("kyc_dob")
    val kycDob: String?
) : Parcelable
