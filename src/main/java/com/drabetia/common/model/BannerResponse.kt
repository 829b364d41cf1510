/*
 * Carries one banner decoded by Gson from JSON, with its nested entries held as BannerSubItem
 * values.
 */
package com.drabetia.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only dataItemList is var, so the nested list can be replaced after parsing; it and its elements
 * may be null.
 */
@Parcelize
data class BannerResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("banner_image_url") val bannerImageUrl: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("deeplink_url") val deeplinkUrl: String?,
    @SerializedName("data") var dataItemList: List<BannerSubItem?>?
) : Parcelable
