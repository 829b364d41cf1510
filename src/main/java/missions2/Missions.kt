/*
 * Gson model for a paged list of missions; only the results, exposed as tabResults, are public.
 */
package missions2

import com.google.gson.annotations.SerializedName

data class Missions(
    @SerializedName("count") private val count: Int,
    @SerializedName("next") private val next: String?,
    @SerializedName("previous") private val previous: String?,
    @SerializedName("results") val tabResults: List<MissionTab>,
)
