package missions2

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries only the mission id, which is private and fixed at construction.
 */
data class JoinMissionRequest(
    @b_2("mission_id") private val id: String
)
