/*
 * Implements AdIdProvider by building an SdkConfig from the Context's content resolver and package
 * name, a fixed Region.AP endpoint and the caller's token. It then runs one FingerprintSubmitTask
 * on the SDK's own executor and suspends the calling coroutine until that task calls back. The
 * error callback becomes null and the success callback becomes the result body. A new SDK and set
 * of collaborators is built on each fetch, so nothing is shared between calls.
 */
package app.identity

import android.content.Context
import app.device.AndroidIdSource
import app.fallback.FallbackIdProvider
import app.dispatch.Logger
import app.network.ErrorFilter
import app.network.NetworkClient
import app.region.Region
import app.fingerprint.FingerprintSdk
import identification.FingerprintSubmitTask
import identification.SdkConfig
import InitializationPackage.ConfigSource
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class AdIdProviderImpl : AdIdProvider {

    // Resumes with the SDK's result on success, or with null on failure.
    override suspend fun fetch(token: String, ctx: Context): String? = suspendCancellableCoroutine { cont ->
        val resolver      = ctx.contentResolver
        val baseUrl       = Region.AP.endpointUrl
        val sdkLogger     = Logger()
        val androidId     = AndroidIdSource(resolver)
        val deviceConfig  = ConfigSource(resolver)
        val fallbackIds   = FallbackIdProvider()
        // ErrorFilter receives exactly these two byte codes, and the same instance is handed to
        // NetworkClient alongside the first Logger.
        val networkLogger = ErrorFilter(listOf(3.toByte(), 7.toByte()))
        val httpClient    = NetworkClient(sdkLogger, networkLogger)
        val packageName   = ctx.applicationInfo.packageName

        // Only the token and the Context vary from call to call; the endpoint, package name source
        // and testModeEnabled = false are fixed here.
        val config = SdkConfig(
            context           = ctx,
            androidIdSource   = androidId,
            deviceConfig      = deviceConfig,
            fallbackIds       = fallbackIds,
            httpClient        = httpClient,
            baseUrl           = baseUrl,
            authToken         = token,
            packageName       = packageName,
            testModeEnabled   = false
        )

        val sdk = FingerprintSdk(config, Logger())
        // The coroutine is resumed from whichever executor thread runs the task, not from the
        // caller's thread.
        sdk.executor.execute(
            FingerprintSubmitTask(
                sdk,
                onError   = { cont.resume(null) },
                onSuccess = { result -> cont.resume(result.body) }
            )
        )
    }
}
