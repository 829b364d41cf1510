package app.daltetia

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields may be null; id is private, so only thumbnail and title are readable.
 */
data class ViceCaptain(
    @b_2("id") private val id: String?,
    @b_2("thumbnail") val thumbnail: String?,
    @b_2("title") val title: String?,
)
