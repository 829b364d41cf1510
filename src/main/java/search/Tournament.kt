/*
 * Gson model for one tournament in the search results, mapping the JSON key "image_url" to
 * imageUrl; all fields are nullable.
 */
package search

import com.google.gson.annotations.SerializedName

data class Tournament(
    @SerializedName("id")
    val id: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("title")
    val title: String?
) {
    override fun toString(): String {
        return "Tournament(id=$id, imageUrl=$imageUrl, title=$title)"
    }
}
