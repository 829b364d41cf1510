package missions2

import com.google.gson.annotations.SerializedName as b_2

/**
 * The success flag is private, so callers cannot read it through this class.
 */
data class JoinMissionResponse(
    @b_2("success") private val success: Boolean
)
