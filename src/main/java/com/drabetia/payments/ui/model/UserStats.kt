/*
 * Holds top-up, withdrawal and spot totals as strings read by Gson. The JSON key "spots_in_tube11"
 * maps to spots.
 */
package com.drabetia.payments.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class UserStats(
    @SerializedName("topup")
    val topup: String?,
    @SerializedName("withdrawal")
    val withdrawal: String?,
    @SerializedName("spots_in_tube11")
    val spots: String?
) : Parcelable
