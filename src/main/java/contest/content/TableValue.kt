package contest.content

import com.google.gson.annotations.SerializedName as b_2

/**
 * A row with a name and one description; neither is nullable.
 */
data class TableValue(
    @b_2("name")
    val name: String,
    @b_2("desc")
    val desc: String,
)
