/*
 * Job completion handler that copies the outcome into the adapter's future. A null throwable
 * requires the future to be done already, a cancellation cancels it, and any other failure sets
 * its cause, or itself if there is no cause, as the exception.
 */
package app.future

import java.util.concurrent.CancellationException

internal class FutureCompletionLambda<R> (private val future: FutureAdapter<R>) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        if (throwable == null) {
            require(future.completer.isDone)
        } else {
            when (throwable) {
                is CancellationException -> future.completer.cancel(true)
                else -> future.completer.setException(throwable.cause ?: throwable)
            }
        }
    }
}
