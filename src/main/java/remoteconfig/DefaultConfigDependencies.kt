/*
 * Implements ConfigDependencies with the global Crashlytics instance. Each settings call wraps the
 * injected FirebaseRemoteConfig in a new FirebaseSetting.
 */
package remoteconfig

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class DefaultConfigDependencies(
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) : ConfigDependencies {

    override fun crashlytics(): FirebaseCrashlytics {
        return FirebaseCrashlytics.getInstance()
    }

    /**
     * A new object is built on every call; RemoteConfigSource calls this only once through its
     * lazy.
     */
    override fun createSettings(): FirebaseSetting {
        return FirebaseSetting(
            firebaseRemoteConfig = firebaseRemoteConfig
        )
    }
}
