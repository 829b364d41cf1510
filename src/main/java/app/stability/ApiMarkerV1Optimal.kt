package app.stability

import android.support.v4.media.a_2
import levels.FingerprintMode
import sdk.FingerprintSdk.ApiVersion

/**
 * Companion values belong to the class, so all instances report V_1 and OPTIMAL alike.
 */
class ApiMarkerV1Optimal(value: String) : a_2() {
    // Version the marker was introduced in and its stability level
    companion object {
        private val addedInVersion = ApiVersion.V_1
        private val stabilityLevel = FingerprintMode.OPTIMAL
    }
}
