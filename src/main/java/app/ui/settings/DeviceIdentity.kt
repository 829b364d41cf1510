/*
 * Groups the device's Android ID, model and app version as a StoreValue.
 */
package app.ui.settings

import android.support.v4.media.StoreValue

class DeviceIdentity(
    val androidId: String,
    val deviceModel: String?,
    val appVersion: String?
) : StoreValue()
