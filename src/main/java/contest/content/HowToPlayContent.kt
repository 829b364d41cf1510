package contest.content

import com.google.gson.annotations.SerializedName as b_2

/**
 * Either table list may be absent, so both are nullable.
 */
data class HowToPlayContent(
    @b_2("type")
    val type: Int,
    @b_2("value")
    val value: String,
    @b_2("table")
    val tableList: List<TableValue>?,
    @b_2("table_2")
    val tableList2: List<TableValue2>?,
)
