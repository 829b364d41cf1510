package zf

import com.google.gson.annotations.SerializedName

/** The read status sent by ReadNotificationSyncWorker. */
data class NotificationRequest(
    @SerializedName("groups") val groups: List<NotificationGroup>,
    @SerializedName("layout") val layout: String
)
