/*
 * Declares a suspending lookup that yields an advertising id string or null.
 */
package app.splash

import android.content.Context

interface AdvertisingIdFetcher {
    suspend fun fetchAdvertisingId(context: Context): String?
}
