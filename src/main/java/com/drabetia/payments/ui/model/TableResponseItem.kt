package com.drabetia.payments.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * Limits are nullable strings, not numbers; parse them before comparing or adding.
 */
@Parcelize
data class TableResponseItem(
    @b_2("title")
    val title: String?,
    @b_2("withdrawal_limit_per_day")
    val withdrawalLimitPerDay: String?,
    @b_2("withdrawal_limit_per_month")
    val withdrawalLimitPerMonth: String?
) : Parcelable
