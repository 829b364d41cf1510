/*
 * Holds an autosuggestion reply parsed by Gson, with one nullable list of suggestion items per
 * JSON group key; a key missing from the JSON leaves its list null.
 */
package app.search.autosuggest

import com.google.gson.annotations.SerializedName

data class AutoSuggestionResponse(
    @SerializedName("Category")
    private val category: List<AutoSuggestionResponseItem>?,
    @SerializedName("Event")
    val event: List<AutoSuggestionResponseItem>?,
    @SerializedName("Poll")
    val poll: List<AutoSuggestionResponseItem>?,
    @SerializedName("Subcategory")
    val subCategory: List<AutoSuggestionResponseItem>?,
    @SerializedName("Tournament")
    val tournaments: List<AutoSuggestionResponseItem>?,
)
