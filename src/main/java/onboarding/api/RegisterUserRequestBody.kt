package onboarding.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Serialized under the keys "phone" and "referral_code_used"; both may be null.
 */
data class RegisterUserRequestBody(

    @b_2("phone")
    val phone: String?,

    @b_2("referral_code_used")
    val referralCodeUsed: String?,

    )
