/*
 * Pairs a bid with its order count, filled by Gson and Parcelable; either can be null.
 */
package com.drabetia.events.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class YesOpenOrder(
    @SerializedName("bid")
    val bid: Int?,
    @SerializedName("orders")
    val orders: Int?
) : Parcelable
