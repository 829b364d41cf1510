package app.stability

import android.support.v4.media.a_2
import levels.FingerprintMode
import sdk.FingerprintSdk.ApiVersion

/**
 * No-argument STABLE marker; DependencyGraph creates it right after lifecycle.initialize()
 * returns.
 */
class ApiMarkerStableV1Alt : a_2() {
    // Version the marker was introduced in and its stability level
    companion object {
        private val addedInVersion = ApiVersion.V_1
        private val stabilityLevel = FingerprintMode.STABLE
    }
}
