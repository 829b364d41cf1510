package app.stability

import android.support.v4.media.a_2
import levels.FingerprintMode
import sdk.FingerprintSdk.ApiVersion

/**
 * All instances share V_2 and OPTIMAL; DependencyGraph builds one from adapter.state().
 */
class ApiMarkerV2Optimal(value: String) : a_2() {
    // Version the marker was introduced in and its stability level
    companion object {
        private val addedInVersion = ApiVersion.V_2
        private val stabilityLevel = FingerprintMode.OPTIMAL
    }
}
