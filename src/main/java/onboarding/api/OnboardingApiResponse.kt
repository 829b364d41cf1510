package onboarding.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Wire key "id" fills userId and "token" fills accessToken.
 */
data class OnboardingApiResponse(
    @b_2("id")
    var userId: String?,

    @b_2("token")
    var accessToken: String?,

    @b_2("promotional_balance")
    var selreTec: String?,
)
