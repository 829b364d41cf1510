/*
 * Runs one fetch from the injected source as WorkManager work.
 */
package com.drabetia.coreconfig.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import result.Result
import app.source.ResultSource

class ConfigWorker(
    context: Context,
    workerParameters: WorkerParameters,
    val coreConfigRemoteRepository: ResultSource
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): ListenableWorker.Result {
        // Success ends the work, and Failure returns retry, so WorkManager reschedules it under
        // its backoff policy; the exhaustive when covers both result types.
        return when (coreConfigRemoteRepository.fetch()) {
            is result.Result.Success -> ListenableWorker.Result.success()
            is result.Result.Failure -> ListenableWorker.Result.retry()
        }
    }
}
