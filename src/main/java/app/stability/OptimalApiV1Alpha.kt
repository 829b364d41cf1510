package app.stability

import android.support.v4.media.a_2
import level.StabilityLevel
import version.VersionInfo

class OptimalApiV1Alpha(value: String) : a_2() {
    companion object {
        // Version this value was added in and how stable it is.
        init {
            val addedInVersion = VersionInfo.Version.V_1
            val stabilityLevel = StabilityLevel.OPTIMAL
        }
    }
}
