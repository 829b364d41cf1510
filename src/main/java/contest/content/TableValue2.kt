package contest.content

import com.google.gson.annotations.SerializedName as b_2

/**
 * Like TableValue, but with a second description field, desc2.
 */
data class TableValue2(
    @b_2("name")
    val name: String,
    @b_2("desc")
    val desc: String,
    @b_2("desc_2")
    val desc2: String,
)
