package permissions

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * Asks for runtime permissions from a coroutine and suspends until the user answers. The context
 * must be the activity on screen or wrap it (a fragment's context does); call from the main thread.
 */
object PermissionRequester {
    /**
     * The request waiting for an answer, if any; cleared once it is answered.
     */
    val pendingRequest = AtomicReference<CompletableDeferred<PermissionResult>?>(null)

    private val nextKey = AtomicInteger()

    suspend fun request(context: Context, permissions: Array<String>): PermissionResult {
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            return PermissionResult.Granted
        }
        val request = CompletableDeferred<PermissionResult>()
        pendingRequest.set(request)
        var activity = context
        while (activity !is ComponentActivity) activity = (activity as ContextWrapper).baseContext
        val launcher = activity.activityResultRegistry.register(
            "permissions.PermissionRequester#" + nextKey.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { grants ->
            request.complete(
                if (grants.isNotEmpty() && grants.values.all { it }) PermissionResult.Granted else PermissionResult.Denied
            )
        }
        return try {
            launcher.launch(permissions)
            request.await()
        } finally {
            launcher.unregister()
            pendingRequest.set(null)
        }
    }
}
