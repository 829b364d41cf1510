/*
 * Parcelable, Gson-mapped hint text and popular-search list, both nullable, read by the search
 * screen from its intent extra.
 */
package com.drabetia.uisearch.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchHintDetails(
    @SerializedName("hint_text")
    val hintText: String?,
    @SerializedName("popular_searches")
    val popularSearches: List<PopularSearchesModel>?
) : Parcelable
