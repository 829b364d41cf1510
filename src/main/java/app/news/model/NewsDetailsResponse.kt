/*
 * Gson maps the snake_case JSON keys onto these fields through SerializedName. Every field is
 * nullable, so any key the server leaves out ends up as null, and code that converts this to a UI
 * model has to supply defaults.
 */
package app.news.model

import com.google.gson.annotations.SerializedName

data class NewsDetailsResponse(
    @SerializedName("category_id")
    val categoryId: String?,
    @SerializedName("entry_date")
    val entryDate: String?,
    @SerializedName("further_read_url")
    val furtherReadUrl: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("is_trending")
    val isTrending: Boolean?,
    @SerializedName("publish_date")
    val publishDate: String?,
    @SerializedName("summary")
    val summary: String?,
    @SerializedName("title")
    val title: String?
)
