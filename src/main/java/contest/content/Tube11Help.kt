package contest.content

import com.google.gson.annotations.SerializedName as b_2

/**
 * helpList carries the content entries, one HowToPlayContent per item.
 */
data class Tube11Help(
    @b_2("title")
    val title: String,
    @b_2("content")
    val helpList: List<HowToPlayContent>
)
