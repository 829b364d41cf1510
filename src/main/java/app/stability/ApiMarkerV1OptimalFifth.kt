package app.stability

import android.support.v4.media.a_2
import levels.FingerprintMode
import sdk.FingerprintSdk.ApiVersion

/**
 * Shared V_1 and OPTIMAL; DependencyGraph builds this from reader.theme().
 */
class ApiMarkerV1OptimalFifth(value: String) : a_2() {
    // Version the marker was introduced in and its stability level
    companion object {
        private val addedInVersion = ApiVersion.V_1
        private val stabilityLevel = FingerprintMode.OPTIMAL
    }
}
