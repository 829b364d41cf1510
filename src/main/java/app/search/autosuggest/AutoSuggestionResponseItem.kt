/*
 * One suggestion entry read by Gson; each JSON key that is absent leaves its field null.
 */
package app.search.autosuggest

import com.google.gson.annotations.SerializedName

data class AutoSuggestionResponseItem(
    @SerializedName("id")
    val id: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("tag")
    val tag: String?,
)
