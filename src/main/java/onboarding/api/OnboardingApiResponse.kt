/*
 * Gson maps the JSON keys id, token and promotional_balance onto these three nullable, mutable
 * properties.
 */
package onboarding.api

import com.google.gson.annotations.SerializedName

data class OnboardingApiResponse(
    @SerializedName("id")
    var userId: String?,

    @SerializedName("token")
    var accessToken: String?,

    @SerializedName("promotional_balance")
    var selreTec: String?,
)
