/*
 * Background job that stores the device's advertising id and keeps the saved shield id in step
 * with the one the device reports. doWork resolves the advertising id, fetches the device model as
 * JSON and hands it to handleResponse, which parses it and compares shield ids with UserData. Any
 * exception is reported to Crashlytics and fails the job.
 */
package com.drabetia.splash.workmanager

import app.account.ShieldDeviceModel
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import app.reflect.TypeToken
import dispatchers.CoroutinesDispatcherProvider as CoroutineDispatcherProvider
import kotlinx.coroutines.withContext
import remoteconfig.ConfigDependencies
import app.splash.AdvertisingIdFetcher
import app.splash.AdvertisingIdProvider
import app.splash.AdvertisingIdResult
import app.user.UserData

class DeviceIdWorker(
    private val context: Context,
    workerParams: WorkerParameters,
    private val deviceIdInitializer: AdvertisingIdFetcher,
    private val advertisementIdListener: AdvertisingIdProvider,
    private val gson: Gson,
    private val user: UserData,
    private val firebaseSettingProvider: ConfigDependencies,
    private val coroutineDispatcher: CoroutineDispatcherProvider
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork() = withContext(coroutineDispatcher.io) {
        try {
            // Only an Available result is saved; any other result is ignored and the job goes on.
            when (val adIdResult = advertisementIdListener.resolveAdId(context)) {
                is AdvertisingIdResult.Available -> user.setAdvertisementModel(adIdResult.advertisingId)
                else -> {}
            }
            val deviceModel: String? = (deviceIdInitializer.fetchAdvertisingId(context))
            handleResponse(deviceModel)
        } catch (e: Exception) {
            "OnStart - Exception 11 - $e"
            firebaseSettingProvider.crashlytics().recordException(e)
            // Failure, unlike retry, tells WorkManager not to reschedule this run; exceptions
            // thrown while parsing in handleResponse also end here, since it is called inside the
            // try.
            Result.failure()
        }
    }

    companion object {
        /**
         * Declared as an extension in the companion so it can read the worker's private gson and
         * user.
         */
        private fun DeviceIdWorker.handleResponse(deviceModel: String?): Result {
            val deviceIdModel = gson.fromJson<ShieldDeviceModel>(
                deviceModel,
                object : TypeToken<ShieldDeviceModel>() {}.type
            )
            "Obtained & Store values ==== ${deviceIdModel.deviceIntelligence.shieldId} ${user.getShieldId()}"
            // Nothing is written when the reported id matches the stored one and it is already
            // marked sent.
            return if (deviceIdModel.deviceIntelligence.shieldId == user.getShieldId() &&
                user.hasShieldIdSent()
            ) {
                Result.success()
            } else {
                // Clearing the flag keeps later runs out of the early-success branch until
                // something marks the new id sent again.
                user.markShieldIdSent(value = false)
                "OnStart - 5 - Obtained Model - $deviceIdModel"
                user.setShieldId(deviceIdModel.deviceIntelligence.shieldId)
                user.setShieldModel(deviceModel!!)
                Result.success()
            }
        }
    }
}
