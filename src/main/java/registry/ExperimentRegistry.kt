/*
 * Keeps ConfigStore objects keyed by their getValue() string, so that initializers can register
 * them and read back the full set.
 */
package registry

import config.store.ConfigStore

object ExperimentRegistry {

    private val registry = mutableMapOf<String, ConfigStore>()

    /**
     * The registry itself, for the initializers that reach it as ExperimentRegistry.instance.
     */
    val instance: ExperimentRegistry
        get() = this

    fun <T : ConfigStore> register(configStore: T) {
        // Removing before re-inserting moves a re-registered key to the end of the map's insertion
        // order. Only the last store registered under a key is kept.
        if (registry.containsKey(configStore.getValue())) {
            registry.remove(configStore.getValue())
        }
        registry[configStore.getValue()] = configStore
    }

    fun getAll(): Collection<ConfigStore> = registry.values
}
