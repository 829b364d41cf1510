/*
 * Callbacks for a drawable that has loaded, failed or been cleared.
 */
package app.ui.drawable

import android.graphics.drawable.Drawable

interface DrawableCallbacks {
    fun onDrawableLoaded(drawable: Drawable)
    fun onDrawableFailed(drawable: Drawable)
    fun onDrawableCleared(drawable: Drawable)
}
