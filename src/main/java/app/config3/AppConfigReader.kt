/*
 * Reads values from the shared holder map with an unchecked cast to the caller's type; a missing
 * key gives null.
 */
package app.config3

import keyvalue.KeyValueReader

class AppConfigReader(private val appConfigDataHolder: AppConfigDataHolder) : KeyValueReader {

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String) = appConfigDataHolder.values[key] as T?

}
