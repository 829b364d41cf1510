/*
 * Wraps the Android ID string in a data class with value-based equality.
 */
package device

data class AndroidId(val value: String) : android.support.v4.media.a_2()
