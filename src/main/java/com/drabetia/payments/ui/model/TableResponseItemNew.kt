/*
 * One three-column table row read by Gson from the keys col1 to col3 and exposed as column1 to
 * column3.
 */
package com.drabetia.payments.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class TableResponseItemNew(
    @SerializedName("col1")
    val column1: String,
    @SerializedName("col2")
    val column2: String,
    @SerializedName("col3")
    val column3: String
) : Parcelable
