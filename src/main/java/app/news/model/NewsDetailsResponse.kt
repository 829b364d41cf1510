package app.news.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must handle null for each one.
 */
data class NewsDetailsResponse(
    @b_2("category_id")
    val categoryId: String?,
    @b_2("entry_date")
    val entryDate: String?,
    @b_2("further_read_url")
    val furtherReadUrl: String?,
    @b_2("id")
    val id: String?,
    @b_2("image_url")
    val imageUrl: String?,
    @b_2("is_trending")
    val isTrending: Boolean?,
    @b_2("publish_date")
    val publishDate: String?,
    @b_2("summary")
    val summary: String?,
    @b_2("title")
    val title: String?
)
