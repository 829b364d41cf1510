/*
 * Gson-parsed sell order metadata: last trade values for each side as nullable strings, plus an
 * optional Metadata block, Parcelable so it fits in a Bundle.
 */
package com.drabetia.home.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SellOrderMetaDataResponse(
    @SerializedName("last_trade_no")
    val lastTradeNo: String?,
    @SerializedName("last_trade_yes")
    val lastTradeYes: String?,
    @SerializedName("metadata")
    val metadata: Metadata?
) : Parcelable
