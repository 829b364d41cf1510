package com.drabetia.payments.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike TableResponseItem, all three columns are non-null String properties.
 */
@Parcelize
data class TableResponseItemNew(
    @b_2("col1")
    val column1: String,
    @b_2("col2")
    val column2: String,
    @b_2("col3")
    val column3: String
) : Parcelable
