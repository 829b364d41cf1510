/*
 * Gson maps a poll response onto this holder of choices and poll details.
 */
package app.opinion3

import com.google.gson.annotations.SerializedName

data class OpinionPollDetailsModel(
    @SerializedName("choices")
    val choices: List<Choice>?,
    @SerializedName("poll_details")
    val pollDetails: PollDetails?,
)
