/*
 * Adds a way to enable or disable a config store.
 */
package config.store

interface MutableConfigStore : ConfigStore {
    fun setEnabled(enabled: Boolean)
}
