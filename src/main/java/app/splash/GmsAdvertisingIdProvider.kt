package app.splash

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class GmsAdvertisingIdProvider : AdvertisingIdProvider {
    override suspend fun resolveAdId(context: Context): AdvertisingIdResult {
        return try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            // A null info or null id becomes an empty string, still reported as Available.
            AdvertisingIdResult.Available(advertisingId = info?.id.orEmpty())
        } catch (_: Exception) {
            AdvertisingIdResult.Unavailable
        }
    }
}
