/*
 * Drives the splash screen: on creation it starts the customer-id migration flow and schedules two
 * background jobs, analytics sync and device id storage. The migration flow either loads config
 * directly or, through MigrationCheck, migrates the user on the server. ConfigCollector and
 * MigrationCollector turn the results into SplashViewState values on mutableViewState, which the
 * screen watches through viewState. Failures of either network step are wrapped in ApiException2
 * and posted as a failure state rather than thrown.
 */
package com.drabetia.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.analytics2.EventTracker
import app.error.ApiException2
import app.intent2.IntentFactory as HomeIntentFinder
import app.intent3.IntentFactory
import app.network.SessionProvider
import app.session.CustomerIdMigration
import app.splash.SplashUseCase
import app.user.UserData
import bootstrap.ConfigSource
import com.drabetia.analytics.api.AnalyticsSyncWorker
import com.drabetia.splash.workmanager.DeviceIdWorker
import keyvalue.KeyValueWriter
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

internal class SplashViewmodel(
    internal val onboardingFinder: IntentFactory,
    internal val homeFinder: HomeIntentFinder,
    internal val authenticationHandler: SessionProvider,
    private val splashUseCase: SplashUseCase,
    internal val preferenceMigrationHandler: CustomerIdMigration,
    private val analyticsGateway: EventTracker,
    private var workManager: WorkManager,
    internal val user: UserData,
    internal val appConfigSetter: KeyValueWriter,
    private val coreConfig: ConfigSource,
) : ViewModel() {

    /**
     * Counted per view model instance and never persisted; the check pre-increments it against 3,
     * so the fourth run on the same instance gives up, clears legacy data and marks migration
     * done.
     */
    private var migrationAttempts = 0
    private val maxMigrationAttempts = 3
    /**
     * Internal so the collectors and MigrationCheck in this package can post states; LiveData's
     * setValue must be called on the main thread.
     */
    internal val mutableViewState = MutableLiveData<SplashViewState>()

    val viewState: LiveData<SplashViewState> = mutableViewState

    init {
        executeMigrationFlow()
        setUpSyncData()
        setUpDeviceIds()
    }

    private fun executeMigrationFlow() {
        viewModelScope.launch {
            if (preferenceMigrationHandler.isMigrationDone()) {
                fetchConfig()
            } else {
                if (++migrationAttempts > maxMigrationAttempts) {
                    preferenceMigrationHandler.clearLegacyData()
                    preferenceMigrationHandler.markMigrationDone()
                    fetchConfig()
                } else {
                    // Passes MigrationCheck's invoke as a suspend callback that takes a Boolean;
                    // that Boolean reaches the view as the migrated flag of MigrationResult.
                    preferenceMigrationHandler.migrateCustomerId(MigrationCheck(this@SplashViewmodel)::invoke)
                }
            }
        }
    }

    /**
     * Syncs analytics data to the server every 12 hours while a network is connected.
     */
    private fun setUpSyncData() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // Exponential backoff from one minute: retries wait about 1, 2, then 4 minutes.
        val periodicSyncDataWork = PeriodicWorkRequest.Builder(
            AnalyticsSyncWorker::class.java,
            12,
            TimeUnit.HOURS,
        )
            .addTag(SYNC_DATA_WORK_TAG)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
            .build()
        // KEEP leaves an already scheduled sync untouched, so an app start does not reset the
        // 12-hour period.
        workManager.enqueueUniquePeriodicWork(
            SYNC_DATA_WORK_NAME,
            ExistingPeriodicWorkPolicy.KEEP,
            periodicSyncDataWork,
        )
    }

    /**
     * Stores the device ids (Shield's and the ad id) once a network is connected; the home sends them.
     */
    private fun setUpDeviceIds() {
        // KEEP, as for the sync work: a start while one is queued adds no second one.
        workManager.enqueueUniqueWork(
            DeviceIdWorker::class.java.name,
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.Builder(DeviceIdWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
        )
    }

    internal suspend fun fetchConfig() {
        try {
            // Any exception from the use case flow or from the collector, including a failed core
            // config fetch, is posted as MigrationFailure.
            splashUseCase.fetchConfig().collect(ConfigCollector(this@SplashViewmodel))
        } catch (exception: Exception) {
            mutableViewState.value = SplashViewState.MigrationFailure(
                ApiException2(exception),
            )
        }
    }

    internal suspend fun fetchCoreConfig() {
        coreConfig.fetch()
    }

    internal suspend fun migrateUser(enabled: Boolean) {
        try {
            splashUseCase.migrateUser()
                .collect(MigrationCollector(this@SplashViewmodel, enabled))
        } catch (exception: Exception) {
            val error = ApiException2(exception)
            // A failed migration is posted as ConfigFailure, which the observer answers by
            // navigating on instead of showing a dialog.
            exception.printStackTrace()
            mutableViewState.value = SplashViewState.ConfigFailure(error)
        }
    }

    companion object {
        private const val SYNC_DATA_WORK_TAG = "ANALYTICS_SYNC_WORKER"
        private const val SYNC_DATA_WORK_NAME = "SYNC_DATA_WORK_NAME"
    }
}
