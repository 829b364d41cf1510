package team

import com.google.gson.annotations.SerializedName as b_2

/**
 * success defaults to null, so an absent value stays distinct from false.
 */
data class CreateEditTeamResponse(
    @b_2("success")
    private var success: Boolean? = null
)
