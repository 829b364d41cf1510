/*
 * Runs as a background WorkManager job that reports the ids held by the read-notification handler
 * to the server as read, grouped by type. doWork takes the handler's alert and update id sets and
 * builds one group for each set that is not empty. It sends all groups in a single request. Only
 * when the server accepts the request does it clear the handler's pending ids and refresh its
 * cache.
 */
package com.drabetia.uinotifications

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import zf.NotificationGroup
import zf.NotificationLayout
import zf.NotificationRequest
import zf.NotificationType

class ReadNotificationSyncWorker(
    appContext : Context,
    workerParams : WorkerParameters,
    private val notificationsUseCase : yf.NotificationsUseCase,
    private val readNotificationHandler : dg.ReadNotificationHandler,
    ) : CoroutineWorker(appContext, workerParams) {

        override suspend fun doWork() : Result {
            return try {
                // The sets are copied to lists, so the request carries a fixed snapshot of the ids
                // taken at this point.
                val alertIds = readNotificationHandler.unreadAlertIds.toList()
                val updateIds = readNotificationHandler.unreadUpdateIds.toList()

                val groups = mutableListOf<NotificationGroup>()
                if (alertIds.isNotEmpty()) {
                    groups += NotificationGroup(alertIds, NotificationType.ALERT.type)
                }
                if (updateIds.isNotEmpty()) {
                    groups += NotificationGroup(updateIds, NotificationType.UPDATE.type)
                }

                // Nothing pending to sync
                if (groups.isEmpty()) {
                    // With no ids of either type, no request is sent and the run still counts as a
                    // success, so the periodic schedule carries on.
                    return Result.success()
                }

                val response = notificationsUseCase.sendReadStatus(
                    NotificationRequest(
                        groups,
                        NotificationLayout.LIST.type
                    )
                )

                // Pending ids are cleared only after a successful response, so a rejected request
                // keeps them for the retry.
                if (response.isSuccessful) {
                    readNotificationHandler.clearPending()
                    readNotificationHandler.refreshCache()
                    Result.success()
                } else {
                    // Ask WorkManager to retry later
                    Result.retry()
                }
            } catch (e : Exception) {
                // A thrown exception ends this run as a failure rather than a retry, and the
                // pending ids stay in the handler.
                e.printStackTrace()
                Result.failure()
            }
        }
    }
