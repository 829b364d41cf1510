package notificationdata

import com.google.gson.annotations.SerializedName

/**
 * One page of notifications, alerts and updates apart; each list carries the relative URL of its
 * next page (null on the last).
 */
data class NotificationResponse(
    @SerializedName("alert") val alert: NotificationList?,
    @SerializedName("update") val update: NotificationList?
) {
    fun alerts(): NotificationList? = alert

    fun updates(): NotificationList? = update
}

data class NotificationList(
    @SerializedName("items") val notifications: List<Notification>?,
    @SerializedName("next") val cursor: String?
) {
    val items: List<Notification>?
        get() = notifications

    val nextPage: String?
        get() = cursor
}
