/*
 * Gson-mapped choice within an event's options list.
 */
package app.category2

import com.google.gson.annotations.SerializedName

/**
 * Both id and title are nullable.
 */
data class Option(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?
)
