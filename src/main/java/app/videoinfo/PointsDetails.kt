/*
 * Gson model pairing a title with a value, both read as strings.
 */
package app.videoinfo

import com.google.gson.annotations.SerializedName

data class PointsDetails(
    @SerializedName("title")
    val title: String,
    @SerializedName("value")
    val value: String
)
