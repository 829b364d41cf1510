/*
 * One notification within a NotificationList page, filled by Gson from the named JSON keys; id is
 * declared non-null, the rest nullable.
 */
package notificationdata

import com.google.gson.annotations.SerializedName

data class Notification(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("time") val time: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("deeplink") val deeplink: String?
)
