// Stand-in for the device-fingerprint SDK (see FingerprintSdk.kt): its configuration and submit task.
package identification

import android.content.Context
import app.device.AndroidIdSource
import app.fallback.FallbackIdProvider
import app.fingerprint.FingerprintSdk
import app.network.NetworkClient
import InitializationPackage.ConfigSource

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
    override fun run() {
        onError(IllegalStateException("no fingerprint service for region ${sdk.config.baseUrl}"))
    }
}
