package com.drabetia.events.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both values are nullable, so callers must handle a missing bid or order count.
 */
@Parcelize
data class YesOpenOrder(
    @b_2("bid")
    val bid: Int?,
    @b_2("orders")
    val orders: Int?
) : Parcelable
