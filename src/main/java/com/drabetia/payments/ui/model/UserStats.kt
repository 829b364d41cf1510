package com.drabetia.payments.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * All three values are nullable strings, so parse them before doing arithmetic.
 */
@Parcelize
data class UserStats(
    @b_2("topup")
    val topup: String?,
    @b_2("withdrawal")
    val withdrawal: String?,
    @b_2("spots_in_tube11")
    val spots: String?
) : Parcelable
