// Stand-in for the device-fingerprint SDK (see FingerprintSdk.kt): its configuration and submit task.
package identification

import android.content.Context
import android.provider.Settings
import app.device.AndroidIdSource
import app.fallback.FallbackIdProvider
import app.fingerprint.FingerprintSdk
import app.network.NetworkClient
import InitializationPackage.ConfigSource
import java.util.UUID

class SdkConfig(
    val context: Context,
    val androidIdSource: AndroidIdSource,
    val deviceConfig: ConfigSource,
    val fallbackIds: FallbackIdProvider,
    val httpClient: NetworkClient,
    val baseUrl: String,
    val authToken: String,
    val packageName: String,
    val testModeEnabled: Boolean,
)

class FingerprintResult(val body: String)

class FingerprintSubmitTask(
    val sdk: FingerprintSdk,
    val onError: (Exception) -> Unit,
    val onSuccess: (FingerprintResult) -> Unit,
) : Runnable {
    // The visitor id: the same for one device, app and public key.
    override fun run() {
        val config = sdk.config
        val androidId = Settings.Secure.getString(config.androidIdSource.resolver, Settings.Secure.ANDROID_ID)
        onSuccess(FingerprintResult(UUID.nameUUIDFromBytes("$androidId/${config.packageName}/${config.authToken}".toByteArray()).toString()))
    }
}
