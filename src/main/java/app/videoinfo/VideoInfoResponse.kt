/*
 * Gson model of the video info reply; each JSON key comes from its SerializedName, so Kotlin names
 * can change freely. Gson sets fields by reflection, so non-null Kotlin types are not checked
 * while parsing.
 */
package app.videoinfo

import com.google.gson.annotations.SerializedName

data class VideoInfoResponse(
    @SerializedName("credit")
    val credit: String,
    @SerializedName("current_views")
    val currentViews: String,
    @SerializedName("creator")
    val creator: String?,
    @SerializedName("points_details")
    val pointsDetails: PointsDetails,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("view_details")
    val viewDetails: ViewDetails,
    @SerializedName("view_stats")
    val viewStats: ViewStats
)
