/*
 * Holds the y-axis caption and integer values; a null list yields no chart points.
 */
package app.videoinfo

import com.google.gson.annotations.SerializedName

data class YAxisPointsWithLabel(
    @SerializedName("label")
    val label: String,
    @SerializedName("values")
    val values: List<Int>?
)
