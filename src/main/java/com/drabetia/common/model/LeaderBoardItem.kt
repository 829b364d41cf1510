/*
 * Represents one leaderboard row; Gson fills it from JSON and Parcelize lets rows pass between
 * screens.
 */
package com.drabetia.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Investment, rank and winnings are Strings, so numeric ordering needs parsing; userId is the only
 * var.
 */
@Parcelize
data class LeaderBoardItem(
    @SerializedName("user_id") var userId: String,
    @SerializedName("name") val name: String,
    @SerializedName("investment") val investment: String,
    @SerializedName("rank") val rank: String,
    @SerializedName("winnings") val winnings: String
) : Parcelable
