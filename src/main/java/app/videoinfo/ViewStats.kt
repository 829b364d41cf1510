/*
 * Pairs the chart's x-axis and y-axis data, read from hyphenated JSON keys.
 */
package app.videoinfo

import com.google.gson.annotations.SerializedName

data class ViewStats(
    @SerializedName("x-axis")
    val xAxis: XAxisPointsWithLabel,
    @SerializedName("y-axis")
    val yAxis: YAxisPointsWithLabel
)
