/*
 * Holds one device identity, built on first read from three device data stores and handed to
 * BaseStore under the given key.
 */
package app.ui.settings

import device.AndroidIdDataStore
import device.AppVersionDataStore
import device.DeviceModelDataStore
import store.BaseStore

class SettingsStore(
    deviceModelDataStore: DeviceModelDataStore,
    androidIdDataStore: AndroidIdDataStore,
    appVersionDataStore: AppVersionDataStore,
    key: Int,
) : BaseStore<DeviceIdentity>(key) {

    // Each value falls back to a default when its data store throws
    val store: DeviceIdentity by lazy {
        // A failing Android ID or model store yields an empty string, a failing app version store
        // yields null.
        DeviceIdentity(
            try { androidIdDataStore.get() } catch (e: Exception) { "" },
            try { deviceModelDataStore.get() } catch (e: Exception) { "" },
            try { appVersionDataStore.get() } catch (e: Exception) { null }
        )
    }
}
