/*
 * Wraps the install identifier string in a data class with value-based equality.
 */
package device

data class InstallId(val value: String) : android.support.v4.media.a_2()
