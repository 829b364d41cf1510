/*
 * WorkManager factory that builds AnalyticsSyncWorker instances.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.drabetia.analytics.api.AnalyticsSyncWorker;

/**
 * Creates AnalyticsSyncWorker instances with their dependencies.
 */
public final class AnalyticsSyncWorkerFactory implements androidx.hilt.work.WorkerAssistedFactory {
    public final AppComponentImpl.SwitchingProvider moduleImpl;

    public AnalyticsSyncWorkerFactory(final AppComponentImpl.SwitchingProvider moduleImpl) {
        this.moduleImpl = moduleImpl;
    }

    @Override
    public ListenableWorker create(Context appContext, WorkerParameters workerParams) {
        // Each call builds a new worker from WorkManager's context and parameters plus wallet,
        // analytics and cache values read from the application component's providers at that
        // moment; the argument order must match the worker's constructor.
        return new AnalyticsSyncWorker(appContext, workerParams, moduleImpl.appComponentImpl.walletRepositoryProvider.get(), moduleImpl.appComponentImpl.analyticsRepositoryProvider.get(), moduleImpl.appComponentImpl.cacheStoreProvider.get());
    }

}
