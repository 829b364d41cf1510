/*
 * Declares a suspending lookup that wraps the advertising id in an AdvertisingIdResult.
 */
package app.splash

import android.content.Context

interface AdvertisingIdProvider {
    suspend fun resolveAdId(context: Context): AdvertisingIdResult
}
