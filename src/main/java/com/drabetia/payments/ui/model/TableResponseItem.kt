/*
 * One row of per-day and per-month withdrawal limits under a title, read by Gson from JSON. The
 * limits stay strings and are not parsed here.
 */
package com.drabetia.payments.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class TableResponseItem(
    @SerializedName("title")
    val title: String?,
    @SerializedName("withdrawal_limit_per_day")
    val withdrawalLimitPerDay: String?,
    @SerializedName("withdrawal_limit_per_month")
    val withdrawalLimitPerMonth: String?
) : Parcelable
