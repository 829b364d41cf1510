/*
 * Reports whether the soft keyboard is up by watching global layout passes on a view and comparing
 * the visible window frame's bottom edge to the largest bottom seen so far. Each layout pass calls
 * exactly one of the two callbacks with the current bottom. It calls them on every pass, not only
 * when the state changes. The listener re-registers on attach and unregisters on detach.
 */
package keyboard

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver

/**
 * Util class that allows to calculate the keyboard height
 */
class KeyboardHeightProvider(
    view: View,
    private val onKeyboardShown: (bottom: Int) -> Unit,
    private val onKeyboardHidden: (bottom: Int) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var view: View?
    private var maxBottom = 0

    init {
        this.view = view
        this.view?.viewTreeObserver?.addOnGlobalLayoutListener(this)
        this.view?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing first keeps a single registration when the listener was already added
                // in init.
                v.viewTreeObserver.removeOnGlobalLayoutListener(this@KeyboardHeightProvider)
                v.viewTreeObserver.addOnGlobalLayoutListener(this@KeyboardHeightProvider)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(this@KeyboardHeightProvider)
            }
        })
    }

    /**
     * Listens to global layout events and reports the bottom of the visible window frame
     * when the keyboard is shown or hidden
     */
    override fun onGlobalLayout() {
        val rect = Rect()
        this.view?.getWindowVisibleDisplayFrame(rect)

        val bottom = rect.bottom
        // For example, a first pass with bottom 1920 sets maxBottom to 1920. A later pass with
        // bottom 1100 gives a heightDiff of 820, which counts as shown.
        if (bottom > maxBottom) maxBottom = bottom
        val heightDiff: Int = maxBottom - bottom
        Log.d(KeyboardHeightProvider::class.simpleName, "Height Provider : $heightDiff = $maxBottom - $bottom")

        // Any nonzero difference counts as shown. Callers get the frame bottom, not the keyboard
        // height.
        if (heightDiff != 0) {
            this.onKeyboardShown(bottom)
        } else {
            this.onKeyboardHidden(bottom)
        }
    }
}
