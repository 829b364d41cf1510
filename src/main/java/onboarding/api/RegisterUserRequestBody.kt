/*
 * Gson request body carrying phone and referral_code_used; both fields are nullable.
 */
package onboarding.api

import com.google.gson.annotations.SerializedName

data class RegisterUserRequestBody(

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("referral_code_used")
    val referralCodeUsed: String?,

    )
