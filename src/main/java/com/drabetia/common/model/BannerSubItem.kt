/*
 * Holds one entry of a banner's data list, each property filled by Gson from the JSON key named
 * beside it.
 */
package com.drabetia.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All properties are nullable vars, so an absent key gives null and an entry can be edited later.
 */
@Parcelize
data class BannerSubItem(
    @SerializedName("description") var description: String?,
    @SerializedName("progress") var progress: Int?,
    @SerializedName("sequence") var sequence: Int?,
    @SerializedName("status") var status: String?,
    @SerializedName("title") var title: String?
) : Parcelable
