/*
 * Maps one side's JSON object, whose keys are the decimal strings named in each SerializedName,
 * onto Int fields; Metadata uses it for both yes and no.
 */
package com.drabetia.home.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson bypasses the Kotlin constructor, so a missing key leaves a non-null Int at 0 instead of
 * failing; only the 0.3 and 9.7 fields can be null.
 */
@Parcelize
data class Yes(
    @SerializedName("0.5")
    val valuepoint5: Int,
    @SerializedName("1.0")
    val value1: Int,
    @SerializedName("2.0")
    val value2: Int,
    @SerializedName("3.0")
    val value3: Int,
    @SerializedName("4.0")
    val value4: Int,
    @SerializedName("5.0")
    val value5: Int,
    @SerializedName("6.0")
    val value6: Int,
    @SerializedName("7.0")
    val value7: Int,
    @SerializedName("8.0")
    val value8: Int,
    @SerializedName("9.0")
    val value9: Int,
    @SerializedName("9.5")
    val value9point5: Int,
    @SerializedName("0.3")
    val valuepoint3: Int?,
    @SerializedName("9.7")
    val value9point7: Int?
) : Parcelable
