/*
 * Background job that keeps the saved CleverTap and AppsFlyer ids in step with the ids the event
 * tracker reports. doWork writes any changed id into UserData. If neither id changed, it returns
 * success without sending anything. Otherwise it sends both saved values in one two-item request.
 * A failed response asks WorkManager to retry, while any thrown exception ends the work as failed.
 */
package com.drabetia.analytics.api

import android.content.Context
import analytics4.AnalyticsAPIRequestItem as AnalyticsApiRequestItem
import analytics4.TrackingIdType
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.analytics2.EventTracker
import app.analytics3.AnalyticsRepository
import app.user.UserData

class AnalyticsSyncWorker(
  appContext: Context,
  workerParams: WorkerParameters,
  val analyticsGateway: EventTracker,
  val analyticsUseCase: AnalyticsRepository,
  val user: UserData
) :
  CoroutineWorker(appContext, workerParams) {
  override suspend fun doWork(): Result {
    return try {
      var cleverTapIdChanged = false
      var appsFlyerIdChanged = false
      val cleverTapId: String? = user.getCleverTapId()
      val newCleverTapId: String = analyticsGateway.getDeviceId() ?: ""
      // A null or blank reported id never replaces the saved one: with "a" saved and "b" reported,
      // "b" is stored, but a reported null keeps "a".
      if (newCleverTapId.isNotBlank() && newCleverTapId != cleverTapId) {
        user.setCleverTapId(newCleverTapId)
        cleverTapIdChanged = true
      }
      // The session id is checked only when the device id did not change, so a run that updates
      // the CleverTap id sends the AppsFlyer id that is already saved.
      if (!cleverTapIdChanged) {
        val appsFlyerId: String? = user.getAppsFlyerUid()
        val newAppsFlyerId: String = analyticsGateway.getSessionId() ?: ""
        if (newAppsFlyerId.isNotBlank() && newAppsFlyerId != appsFlyerId) {
          user.setAppsFlyerUid(newAppsFlyerId)
          appsFlyerIdChanged = true
        }
        if (!appsFlyerIdChanged) return Result.success()
      }
      val analyticsIds: ArrayList<AnalyticsApiRequestItem> = ArrayList()
      analyticsIds.add(
          AnalyticsApiRequestItem(
              reference_id = user.getCleverTapId(),
              type = TrackingIdType.CLEVERTAP_ID.nameValue))
      analyticsIds.add(
          AnalyticsApiRequestItem(
              reference_id = user.getAppsFlyerUid(),
              type = TrackingIdType.APPSFLYER_ID.nameValue))
      val analyticsResponse = analyticsUseCase.sendEvents(analyticsIds)
      if (analyticsResponse.isSuccessful()) {
        Result.success()
      } else {
        Result.retry()
      }
    } catch (e: Exception) {
      e.printStackTrace()
      Result.failure()
    }
  }
}
