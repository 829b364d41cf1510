/*
 * One page of a paginated contest response, with a total count, nullable next and previous page
 * links, and the results.
 */
package contest.content

import com.google.gson.annotations.SerializedName

data class MyContestResponseBody(
    @SerializedName("count")
    val count: Int,
    @SerializedName("next")
    val next: String?,
    @SerializedName("previous")
    val previous: String?,
    @SerializedName("results")
    val result: List<MyContest>
)
