/*
 * Describes one contributor, read from JSON by Gson and passed between Android components as a
 * Parcelable.
 */
package com.drabetia.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All four fields, contribution included, are non-null Strings.
 */
@Parcelize
data class ContributorInfo(
    @SerializedName("contributor_id")
    val contributorId: String,

    @SerializedName("contributor_name")
    val contributorName: String,

    @SerializedName("contributor_phone")
    val contributorPhone: String,

    @SerializedName("contribution")
    val contribution: String
) : Parcelable
