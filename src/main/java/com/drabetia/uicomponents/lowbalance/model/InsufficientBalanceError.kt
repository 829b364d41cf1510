/*
 * A parcelable data record of three strings, which Gson reads from the JSON keys PROMOTIONAL,
 * TOPUP and WINNINGS, plus a mutable float amount that is keyed by its field name.
 */
package com.drabetia.uicomponents.lowbalance.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InsufficientBalanceError(
    @SerializedName("PROMOTIONAL")
    val promotional: String,
    @SerializedName("TOPUP")
    val topUp: String,
    @SerializedName("WINNINGS")
    val winnings: String,
    var amountYouPutIn: Float
): Parcelable
