package app.stability

import android.support.v4.media.a_2
import levels.FingerprintMode
import sdk.FingerprintSdk.ApiVersion

/**
 * Same V_1, V_2 and OPTIMAL as ApiMarkerV1V2Optimal; built from profile.details().
 */
class ApiMarkerV1V2OptimalAlt(value: String) : a_2() {
    // Version the marker was introduced in and its stability level
    companion object {
        private val addedInVersion = ApiVersion.V_1
        private val addedInVersionAlt = ApiVersion.V_2
        private val stabilityLevel = FingerprintMode.OPTIMAL
    }
}
