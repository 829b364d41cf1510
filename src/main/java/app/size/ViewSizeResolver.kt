/*
 * Returns a view's size at once when it can be resolved. Otherwise it suspends and lets a
 * PreDrawListener resume the coroutine with the size, and cancellation removes that listener.
 */
package app.size

import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine

/** Resolve the size from the dimensions of [view], waiting for a pre-draw pass if needed. */
internal class ViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : ViewSizeProvider<T> {

    override suspend fun size(): Size {
        // This fast path avoids registering a listener when the view already has a usable size.
        ViewSizeProvider.ViewSizes.resolveSize(this)?.let { return it }

        return suspendCancellableCoroutine { continuation ->
            val observer = view.viewTreeObserver
            val listener = PreDrawListener(this, observer, continuation)
            observer.addOnPreDrawListener(listener)

            continuation.invokeOnCancellation {
                ViewSizeProvider.ViewSizes.removeListener(this, observer, listener)
            }
        }
    }

    override fun equals(other: Any?) = other is ViewSizeResolver<*> &&
            view == other.view &&
            subtractPadding == other.subtractPadding

    /**
     * Combines the same two fields that equals compares, so equal resolvers produce equal hashes.
     */
    override fun hashCode() = 31 * view.hashCode() + subtractPadding.hashCode()
}
