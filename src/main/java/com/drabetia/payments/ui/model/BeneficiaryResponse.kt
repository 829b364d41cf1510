/*
 * Holds one beneficiary record that Gson reads from JSON. Parcelize makes it Parcelable, so it can
 * be passed in an Intent or Bundle.
 */
package com.drabetia.payments.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "name" fills userName. Every field is nullable, so a missing key leaves null.
 */
@Parcelize
data class BeneficiaryResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val userName: String?,
    @SerializedName("beneficiary_id")
    val beneficiaryId: String?,
    @SerializedName("bank_account")
    val bankAccount: String?,
    @SerializedName("ifsc")
    val ifsc: String?,
    @SerializedName("upi_id")
    val upiId: String?,
    @SerializedName("is_bank_account_added")
    val isBankAccountAdded: Boolean?,
    @SerializedName("bank_name")
    val bankName: String?,
    @SerializedName("status")
    val status: String?
) : Parcelable
