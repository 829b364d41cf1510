/*
 * One row of a three-column how-to-play table, which adds a second description read from desc_2.
 */
package contest.content

import com.google.gson.annotations.SerializedName

data class TableValue2(
    @SerializedName("name")
    val name: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("desc_2")
    val desc2: String,
)
