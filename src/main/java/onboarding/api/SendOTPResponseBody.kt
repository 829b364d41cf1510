/*
 * Gson maps the capitalised JSON keys Status and Details onto nullable, mutable properties.
 */
package onboarding.api

import com.google.gson.annotations.SerializedName

data class SendOTPResponseBody(

    @SerializedName("Status")
    var status: String?,
    @SerializedName("Details")
    var details: String?
)
