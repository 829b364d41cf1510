/*
 * Exposes a coroutine Job as a Guava ListenableFuture. Every Future method delegates to an
 * internal SettableFuture. FutureCompletionLambda, registered on the Job at construction, moves
 * the Job's failure or cancellation into that future. Normal completion sets no value here, so
 * whoever holds completer must call set before the Job finishes; the lambda then only checks that
 * the future is done.
 */
package app.future

import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job

internal class FutureAdapter<R>(private val source: Job) : ListenableFuture<R> {
    /**
     * Visible within the package so FutureCompletionLambda and the value producer can complete it.
     */
    val completer: SettableFuture<R> = SettableFuture.create()

    init {
        val handler = FutureCompletionLambda(this)
        source.invokeOnCompletion(handler)
    }

    override fun isCancelled(): Boolean {
        return completer.isCancelled
    }

    override fun addListener(runnable: Runnable, executor: Executor) {
        completer.addListener(runnable, executor)
    }

    /**
     * Cancelling the future does not cancel the Job; cancellation flows only from the Job into the
     * future.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return completer.cancel(mayInterruptIfRunning)
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun get(): R {
        return completer.get()
    }

    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    override fun get(timeout: kotlin.Long, unit: TimeUnit): R {
        return completer[timeout, unit]
    }

    override fun isDone(): Boolean {
        return completer.isDone
    }
}
