/*
 * WorkManager factory that builds DeviceIdWorker instances.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.drabetia.splash.workmanager.DeviceIdWorker;

/**
 * Creates DeviceIdWorker instances with their dependencies.
 */
public final class DeviceIdWorkerFactory implements androidx.hilt.work.WorkerAssistedFactory {
    public final AppComponentImpl.SwitchingProvider moduleImpl;

    public DeviceIdWorkerFactory(final AppComponentImpl.SwitchingProvider moduleImpl) {
        this.moduleImpl = moduleImpl;
    }

    @Override
    public ListenableWorker create(Context context, WorkerParameters workerParams) {
        // Each call builds a new worker from WorkManager's context and parameters plus six values
        // from the application component's providers: device info, splash config, Gson, cache
        // store, Firebase settings and remote config cache, in that order.
        return new DeviceIdWorker(context, workerParams, moduleImpl.appComponentImpl.deviceInfoProvider.get(), moduleImpl.appComponentImpl.splashConfigProvider.get(), moduleImpl.appComponentImpl.gsonProvider.get(), moduleImpl.appComponentImpl.cacheStoreProvider.get(), moduleImpl.appComponentImpl.firebaseSettingsProvider.get(), moduleImpl.appComponentImpl.remoteConfigCacheProvider.get());
    }

}
