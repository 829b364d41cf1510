/*
 * Performs one-time setup of the shared FlagsStore from FlagsManager. Under the store's lock it
 * records the application context, reads manifest metadata and opens the flags preferences. It
 * then registers the store as their change listener, publishes a PreferenceFlags reader and loads
 * the flags. Checking initialized both outside and inside the lock lets later calls return without
 * locking and stops concurrent callers from repeating the work. getCrashlyticsDir separately
 * resolves a directory under the files dir.
 */
package ads.binder;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.File;

import client.FlagsManager;
import common.RemoteContextHelper;
import wrappers.PackageManagerHelper;

public final class FlagsInitializer implements Provider {

    public Context context;

    public FlagsInitializer(Context context) {
        this.context = context;
    }

    /**
     * Leaves context null, so it must be assigned before provide or getCrashlyticsDir runs.
     */
    public FlagsInitializer() {
    }

    @Override
    public final Object provide() {
        Context context = this.context;
        FlagsCache flagsCache = GlobalFlags.cache;
        FlagsStore flagsStore = FlagsManager.INSTANCE.flags;
        if (!flagsStore.initialized) {
            Object obj = flagsStore.lock;
            synchronized (obj) {
                if (!flagsStore.initialized) {
                    if (!flagsStore.initializing) {
                        flagsStore.initializing = true;
                    }
                    Context context2 = context.getApplicationContext() == null ? context : context.getApplicationContext();
                    flagsStore.context = context2;
                    try {
                        // 128 is PackageManager.GET_META_DATA; if the lookup throws, metaData
                        // keeps its earlier value.
                        flagsStore.metaData = PackageManagerHelper.getPackageManager(context2).getApplicationInfo(flagsStore.context.getPackageName(), 128).metaData;
                    } catch (PackageManager.NameNotFoundException | NullPointerException unused) {
                    }
                    try {
                        Context remoteContext = RemoteContextHelper.getRemoteContext(context);
                        if (remoteContext != null || (remoteContext = context.getApplicationContext()) != null) {
                            context = remoteContext;
                        }
                        FlagsLoadSignal flagsLoadSignal = FlagsManager.INSTANCE.loadSignal;
                        // Mode 0 is private. The preferences come from the remote context when
                        // there is one, else the application context, else the original context.
                        flagsStore.preferences = context.getSharedPreferences("google_ads_flags", 0);
                        SharedPreferences preferences = flagsStore.preferences;
                        if (preferences != null) {
                            preferences.registerOnSharedPreferenceChangeListener(flagsStore);
                        }
                        // Published only after preferences is assigned, because PreferenceFlags
                        // reads it on every call.
                        FlagsHolder.reference.set(new PreferenceFlags(flagsStore));
                        flagsStore.loadFlags();
                        flagsStore.initialized = true;
                    } finally {
                        flagsStore.initializing = false;
                        flagsStore.loaded.open();
                    }
                }
            }
        }
        return null;
    }

    public final File getCrashlyticsDir() {
        File file = new File(this.context.getFilesDir(), ".com.google.firebase.crashlytics");
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.w("FirebaseCrashlytics", "Couldn't create file", null);
                // Returning null tells callers the directory could not be created.
                file = null;
            }
        }
        return file;
    }
}
