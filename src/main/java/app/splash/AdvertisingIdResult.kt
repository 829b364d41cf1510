/*
 * Models the outcome of an advertising id lookup: either an id or Unavailable.
 */
package app.splash

sealed class AdvertisingIdResult {
    class Available(val advertisingId: String) : AdvertisingIdResult()
    object Unavailable : AdvertisingIdResult()
}
