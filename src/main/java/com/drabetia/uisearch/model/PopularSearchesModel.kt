/*
 * Parcelable, Gson-mapped entry for one popular search, holding a nullable image URL and a
 * nullable name.
 */
package com.drabetia.uisearch.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PopularSearchesModel(
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("name")
    val name: String?
) : Parcelable
