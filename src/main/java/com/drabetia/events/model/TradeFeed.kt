package com.drabetia.events.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is a nullable String, amounts and elapsed time included, so callers must handle
 * nulls and parse any numbers themselves.
 */
@Parcelize
data class TradeFeed(
    @b_2("user_1_name")
    val user1Name: String?,
    @b_2("user_2_name")
    val user2Name: String?,
    @b_2("user_1_amount")
    val user1Amount: String?,
    @b_2("user_2_amount")
    val user2Amount: String?,
    @b_2("elapsed_time")
    val elapsedTime: String?
) : Parcelable
