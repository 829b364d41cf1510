/*
 * Reads the FingerprintJs public key from versionInfo, fetches a fingerprint with it, stores it on
 * the user and posts it. A missing key, a failed fetch or a null result each end the function
 * quietly.
 */
package app.home

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.drabetia.betterhome.ui.HomeActivityBetterViewModel
import kotlinx.coroutines.launch
import app.user.fingerprintId

suspend fun fetchFingerprintId(viewModel: HomeActivityBetterViewModel, context: Context) {
    val publicKey = try {
        viewModel.versionInfo?.fingerPrintJs ?: return
    } catch (e: Exception) {
        return
    }
    val fingerprintResult = try {
        viewModel.fingerprintJs.fetch(publicKey, context)
    } catch (e: Exception) {
        return
    }
    try {
        if (fingerprintResult != null) {
            viewModel.user.fingerprintId = fingerprintResult
            val scope = viewModel.viewModelScope
            // The post runs in its own coroutine on viewModelScope, so this function returns
            // without waiting for it.
            scope.launch {
                postFingerprintId(viewModel, fingerprintResult)
            }
        }
    } catch (e: Exception) {
        // Failures are ignored
    }
}
