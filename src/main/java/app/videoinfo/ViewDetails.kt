/*
 * Gson model for view_details: a title string and a value string.
 */
package app.videoinfo

import com.google.gson.annotations.SerializedName

data class ViewDetails(
    @SerializedName("title")
    val title: String,
    @SerializedName("value")
    val value: String
)
