package holders;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Firebase Remote Config, read by remoteconfig.DefaultConfigDependencies.
 */
public final class ModuleHolder {

    public FirebaseRemoteConfig provideFirebaseRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }
}
