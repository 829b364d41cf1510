/*
 * Gson-mapped help item holding a type code, a text value and two optional tables with two or
 * three text columns.
 */
package contest.content

import com.google.gson.annotations.SerializedName

data class HowToPlayContent(
    @SerializedName("type")
    val type: Int,
    @SerializedName("value")
    val value: String,
    @SerializedName("table")
    val tableList: List<TableValue>?,
    @SerializedName("table_2")
    val tableList2: List<TableValue2>?,
)
