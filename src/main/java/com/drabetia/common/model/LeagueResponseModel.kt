/*
 * Holds one league's id, optional title, start and end times, and whether it has started, parsed
 * from JSON.
 */
package com.drabetia.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Times stay raw Strings, so callers must parse them before comparing.
 */
@Parcelize
data class LeagueResponseModel(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("start_time") val startTime: String,
    @SerializedName("end_time") val endTime: String,
    @SerializedName("started") val started: Boolean,
) : Parcelable
