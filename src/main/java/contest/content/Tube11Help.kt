package contest.content

import com.google.gson.annotations.SerializedName

/**
 * A titled help section whose JSON content array becomes a list of HowToPlayContent items.
 */
data class Tube11Help(
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val helpList: List<HowToPlayContent>
)
