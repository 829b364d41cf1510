/*
 * Wraps the advertising identifier string in a data class with value-based equality.
 */
package device

data class AdvertisingId(val value: String) : android.support.v4.media.a_2()
