/*
 * One row of a two-column how-to-play table, holding a name and its description.
 */
package contest.content

import com.google.gson.annotations.SerializedName

data class TableValue(
    @SerializedName("name")
    val name: String,
    @SerializedName("desc")
    val desc: String,
)
