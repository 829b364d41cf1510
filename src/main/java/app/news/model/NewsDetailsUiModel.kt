/*
 * Holds the display values for a news item, and unlike NewsDetailsResponse none of them may be
 * null.
 */
package app.news.model

data class NewsDetailsUiModel(
    val title:String,
    val summary: String,
    val imageUrl: String,
    val publishDate: String,
    val furtherReadUrl:String,
)
