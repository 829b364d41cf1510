/*
 * Gson request body naming one mission to join under the "mission_id" key.
 */
package missions2

import com.google.gson.annotations.SerializedName

data class JoinMissionRequest(
    @SerializedName("mission_id") private val id: String
)
