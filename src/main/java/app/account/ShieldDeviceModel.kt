/*
 * Bundles device intelligence with session metadata for JSON exchange.
 */
package app.account

import com.google.gson.annotations.SerializedName

/**
 * deviceIntelligence is the only non-null property. Platform, session id, timestamp and version
 * may be absent.
 */
data class ShieldDeviceModel(
    @SerializedName("device_intelligence")
    var deviceIntelligence: DeviceIntelligence,
    @SerializedName("platform")
    var platform: String?,
    @SerializedName("session_id")
    var sessionId: String?,
    @SerializedName("timestamp")
    var timestamp: String?,
    @SerializedName("version")
    var version: String?,
)
