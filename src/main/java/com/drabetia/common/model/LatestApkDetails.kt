/*
 * Holds the version, file name, path and region fields of the latest APK as six non-null Strings
 * parsed from JSON.
 */
package com.drabetia.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, so the record can travel in a Bundle.
 */
@Parcelize
data class LatestApkDetails(
    @SerializedName("space") val space: String,
    @SerializedName("aws_region") val awsRegion: String,
    @SerializedName("spaces_region") val spacesRegion: String,
    @SerializedName("version") val version: String,
    @SerializedName("filename") val fileName: String,
    @SerializedName("filepath") val filePath: String
) : Parcelable
