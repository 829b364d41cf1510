/*
 * Pull-to-refresh container that stops claiming a gesture once the finger drifts sideways past the
 * system touch slop, so children that scroll horizontally keep the touch, while other gestures go
 * to SwipeRefreshLayout's own logic.
 */
package com.drabetia.home.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class CustomSwipeRefreshLayout(
    context: Context,
    attributeSet: AttributeSet
) : SwipeRefreshLayout(context, attributeSet) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var touchStartX = 0f

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The down position is the baseline that every later MOVE is measured against.
                    touchStartX = event.x
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = abs(event.x - touchStartX)
                    // Returning false skips the superclass check, so a sideways drag of 30px with
                    // a slop of 24px is left to the child.
                    if (deltaX > touchSlop) return false
                }
            }
        }

        return super.onInterceptTouchEvent(event)
    }
}
