/*
 * Holds the x-axis caption and per-point label strings, which may be null.
 */
package app.videoinfo

import com.google.gson.annotations.SerializedName

data class XAxisPointsWithLabel(
    @SerializedName("label")
    val label: String,
    @SerializedName("values")
    val values: List<String>?
)
