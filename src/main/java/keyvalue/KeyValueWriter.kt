/*
 * Write side of a key-value store: stores any value, null included, under a key.
 */
package keyvalue

interface KeyValueWriter {

    fun put(key: String, value: Any?)
}
