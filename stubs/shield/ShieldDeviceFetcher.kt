// Stand-in for the device-risk SDK (Shield) that DeviceIdWorker reads through AdvertisingIdFetcher
// (no registry serves it). It assesses no risk: it reports the device's shield id, made from the
// Android id and the app's package, and leaves every risk flag unknown, in the JSON shape that
// ShieldDeviceModel reads.
package app.splash

import android.content.Context
import android.provider.Settings
import java.util.UUID
import org.json.JSONObject

class ShieldDeviceFetcher : AdvertisingIdFetcher {
    override suspend fun fetchAdvertisingId(context: Context): String? {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val shieldId = UUID.nameUUIDFromBytes("$androidId/${context.packageName}".toByteArray()).toString()
        return JSONObject()
            .put("device_intelligence", JSONObject().put("shield_id", shieldId))
            .put("platform", "android")
            .put("session_id", UUID.randomUUID().toString())
            .put("timestamp", System.currentTimeMillis().toString())
            .toString()
    }
}
