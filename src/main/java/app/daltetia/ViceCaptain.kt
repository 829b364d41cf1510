/*
 * Gson model for an item with a thumbnail and a title; its id stays private to the class.
 */
package app.daltetia

import com.google.gson.annotations.SerializedName

data class ViceCaptain(
    @SerializedName("id") private val id: String?,
    @SerializedName("thumbnail") val thumbnail: String?,
    @SerializedName("title") val title: String?,
)
