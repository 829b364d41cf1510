/*
 * Supplies the Crashlytics instance and Remote Config settings a config source needs.
 */
package remoteconfig

import com.google.firebase.crashlytics.FirebaseCrashlytics

interface ConfigDependencies {
    fun crashlytics(): FirebaseCrashlytics
    fun createSettings(): FirebaseSetting
}
