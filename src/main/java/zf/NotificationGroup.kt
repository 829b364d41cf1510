package zf

import com.google.gson.annotations.SerializedName

/** The ids of one type that were read on the device. */
data class NotificationGroup(
    @SerializedName("ids") val ids: List<String>,
    @SerializedName("type") val type: String
)
