/*
 * Declares a store set up from a Context and name, then queried.
 */
package config.store

import android.content.Context

interface ConfigStore {

    fun setup(context: Context, configName: String)

    fun hasKey(key: String): Boolean

    fun getValue(): String
}
