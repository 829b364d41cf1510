/*
 * Resolves the advertising id through Google Play services' AdvertisingIdClient and maps each
 * outcome to an AdvertisingIdResult. Callers receive Unavailable instead of an exception.
 */
package app.splash

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class GmsAdvertisingIdProvider : AdvertisingIdProvider {
    override suspend fun resolveAdId(context: Context): AdvertisingIdResult {
        return try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            // A null info or a null or blank id is reported as Unavailable.
            val id = info?.id
            if (id.isNullOrBlank()) {
                AdvertisingIdResult.Unavailable
            } else {
                AdvertisingIdResult.Available(advertisingId = id)
            }
        } catch (_: Exception) {
            AdvertisingIdResult.Unavailable
        }
    }
}
