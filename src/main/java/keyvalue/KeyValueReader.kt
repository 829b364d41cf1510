/*
 * Read side of a key-value store: returns the value for a key as the caller's type T, or null.
 */
package keyvalue

interface KeyValueReader {

    fun <T> get(key: String): T?
}
