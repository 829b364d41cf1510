/*
 * Puts values into the shared holder map; a repeated key overwrites the earlier value.
 */
package app.config3

import keyvalue.KeyValueWriter

class AppConfigWriter(private val appConfigDataHolder: AppConfigDataHolder) : KeyValueWriter {

    override fun put(key: String, value: Any?) {
        appConfigDataHolder.values[key] = value
    }

}
