/*
 * Gson model pairing the yes and no sides, both typed as Yes and each nullable.
 */
package com.drabetia.home.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Metadata(
    @SerializedName("yes")
    val yes: Yes?,
    @SerializedName("no")
    val no: Yes?
) : Parcelable
