/*
 * Pairs a Remote Config instance with a fetch interval, 3600 seconds unless given.
 */
package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

data class FirebaseSetting(
    val firebaseRemoteConfig: FirebaseRemoteConfig,
    val minimumFetchIntervalInSeconds: Long = 3600
)
