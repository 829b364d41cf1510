package app.category2

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable, so an option may lack an id or title.
 */
data class Option(
    @b_2("id") val id: String?,
    @b_2("title") val title: String?
)
