/*
 * Pre-draw listener that waits until a view's size can be resolved, then unregisters itself and
 * resumes the waiting coroutine with that size.
 */
package app.size

import android.view.View
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class PreDrawListener<T : View>(
    private val view: ViewSizeProvider<T>,
    private val observer: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size>
) : ViewTreeObserver.OnPreDrawListener {
    /**
     * Guards against a second resume if onPreDraw runs again before the removal takes effect;
     * resuming twice would throw.
     */
    private var resolved = false

    override fun onPreDraw(): Boolean {
        val bounds = ViewSizeProvider.ViewSizes.resolveSize(view)
        if (bounds != null) {
            ViewSizeProvider.ViewSizes.removeListener(view, observer, this)
            if (!resolved) {
                resolved = true
                continuation.resume(bounds)
            }
        }
        // Returns true on every pass, so drawing is never cancelled, even while the size is still
        // unresolved.
        return true
    }
}
