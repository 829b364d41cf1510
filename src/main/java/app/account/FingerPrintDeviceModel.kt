/*
 * Carries the fingerprint visitor id, serialized under the key visitor_id.
 */
package app.account

import com.google.gson.annotations.SerializedName

data class FingerPrintDeviceModel(
    @SerializedName("visitor_id")
    val fingerPrintVisitorId: String,
)
