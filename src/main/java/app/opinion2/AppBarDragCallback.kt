/*
 * Stops an AppBarLayout from being dragged by touches on the bar itself.
 */
package app.opinion2

import com.google.android.material.appbar.AppBarLayout

class AppBarDragCallback : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout) = false
}
