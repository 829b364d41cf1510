package onboarding.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Response keys are capitalized, "Status" and "Details", unlike the request keys.
 */
data class SendOTPResponseBody(

    @b_2("Status")
    var status: String?,
    @b_2("Details")
    var details: String?
)
