package contest.content

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only next and previous may be null; result is never nullable.
 */
data class MyContestResponseBody(
    @b_2("count")
    val count: Int,
    @b_2("next")
    val next: String?,
    @b_2("previous")
    val previous: String?,
    @b_2("results")
    val result: List<MyContest>
)
