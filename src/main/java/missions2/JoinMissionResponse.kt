/*
 * Gson model for a join reply; its success flag is private to the class.
 */
package missions2

import com.google.gson.annotations.SerializedName

data class JoinMissionResponse(
    @SerializedName("success") private val success: Boolean
)
