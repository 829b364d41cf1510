/*
 * WorkManager factory that builds ReadNotificationSyncWorker instances.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.drabetia.uinotifications.ReadNotificationSyncWorker;

/**
 * Creates ReadNotificationSyncWorker instances with their dependencies.
 */
public final class ReadNotificationSyncWorkerFactory implements androidx.hilt.work.WorkerAssistedFactory {
  public final AppComponentImpl.SwitchingProvider moduleImpl;

  public ReadNotificationSyncWorkerFactory(final AppComponentImpl.SwitchingProvider moduleImpl) {
    this.moduleImpl = moduleImpl;
  }

  @Override
  public ListenableWorker create(Context appContext2,
      WorkerParameters workerParams3) {
    // Each call builds a new worker from WorkManager's context and parameters plus the media and
    // referral repository values from the application component's providers, in that order.
    return new ReadNotificationSyncWorker(appContext2, workerParams3, moduleImpl.appComponentImpl.mediaRepositoryProvider.get(), moduleImpl.appComponentImpl.referralRepositoryProvider.get());
  }

}
