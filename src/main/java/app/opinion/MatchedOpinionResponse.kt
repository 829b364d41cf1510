/*
 * Gson-mapped match result; both fields are nullable and default to null.
 */
package app.opinion

import com.google.gson.annotations.SerializedName

data class MatchedOpinionResponse(
    @SerializedName("match_found") val matchFound: Boolean? = null,
    @SerializedName("matched_username") val matchedUsername: String? = null
)
