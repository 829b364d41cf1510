/*
 * Gson-mapped reply to opinion creation; both fields are nullable because a key can be absent.
 */
package app.opinion

import com.google.gson.annotations.SerializedName

data class CreateOpinionResponse(
    @SerializedName("created_opinion_ids") var createdOpinionIds: List<String>?,
    @SerializedName("count") var count: Int?,
)
