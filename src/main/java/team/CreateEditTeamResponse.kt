/*
 * Holds the success flag of a team create or edit reply, null when absent.
 */
package team

import com.google.gson.annotations.SerializedName

data class CreateEditTeamResponse(
    @SerializedName("success")
    private var success: Boolean? = null
)
