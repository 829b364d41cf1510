package com.drabetia.payments.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must handle null for each one, including isBankAccountAdded,
 * before relying on it.
 */
@Parcelize
data class BeneficiaryResponse(
    @b_2("id")
    val id: String?,
    @b_2("name")
    val userName: String?,
    @b_2("beneficiary_id")
    val beneficiaryId: String?,
    @b_2("bank_account")
    val bankAccount: String?,
    @b_2("ifsc")
    val ifsc: String?,
    @b_2("upi_id")
    val upiId: String?,
    @b_2("is_bank_account_added")
    val isBankAccountAdded: Boolean?,
    @b_2("bank_name")
    val bankName: String?,
    @b_2("status")
    val status: String?
) : Parcelable
