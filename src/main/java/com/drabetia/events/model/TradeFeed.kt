/*
 * Holds one trade entry that Gson fills from snake_case JSON keys, and that can be passed between
 * Android components as a Parcelable.
 */
package com.drabetia.events.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class TradeFeed(
    @SerializedName("user_1_name")
    val user1Name: String?,
    @SerializedName("user_2_name")
    val user2Name: String?,
    @SerializedName("user_1_amount")
    val user1Amount: String?,
    @SerializedName("user_2_amount")
    val user2Amount: String?,
    @SerializedName("elapsed_time")
    val elapsedTime: String?
) : Parcelable
