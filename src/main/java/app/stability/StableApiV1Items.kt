package app.stability

import android.support.v4.media.a_2
import level.StabilityLevel
import model.ListItem
import version.VersionInfo

class StableApiV1Items(value: List<ListItem>) : a_2() {
    /**
     * items is exposed as a plain field and is assigned straight from the constructor argument.
     */
    @JvmField
    val items: List<ListItem> = value

    companion object {
        // Version this value was added in and how stable it is.
        init {
            // These three values are init-block locals, so none is visible outside.
            val addedInVersion = VersionInfo.Version.V_1
            val versionV4 = VersionInfo.Version.V_4
            val stabilityLevel = StabilityLevel.STABLE
        }
    }
}
