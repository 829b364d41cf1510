/*
 * Exposes the advertising, Android and install identifiers as typed values. Each is read only on
 * first access and then cached, and a null or an exception becomes an empty string.
 */
package device

import android.provider.Settings
import source.AdvertisingSource
import source.AndroidIdSource
import source.InstallIdSource

class DeviceInfoProvider(
    private val advertisingSource: AdvertisingSource,
    private val androidIdSource: AndroidIdSource,
    private val installIdSource: InstallIdSource,
) {
    /**
     * Because lazy caches its result, an exception on first access keeps the empty value for the
     * provider's whole lifetime.
     */
    val advertisingId: AdvertisingId by lazy {
        AdvertisingId(
            try { advertisingSource.readAdvertisingId() ?: "" } catch (e: Exception) { "" }
        )
    }

    val androidId: AndroidId by lazy {
        AndroidId(
            try {
                Settings.Secure.getString(
                    androidIdSource.context,
                    Settings.Secure.ANDROID_ID
                ) ?: ""
            } catch (e: Exception) { "" }
        )
    }

    val installId: InstallId by lazy {
        InstallId(
            try { installIdSource.readInstallId() ?: "" } catch (e: Exception) { "" }
        )
    }
}
