/*
 * Gson maps the JSON keys id, thumbnail and title into three nullable strings.
 */
package app.daltetia

import com.google.gson.annotations.SerializedName

data class Captain (
    @SerializedName("id") val id: String?,
    @SerializedName("thumbnail") val thumbnail: String?,
    @SerializedName("title") val title: String?,
)
