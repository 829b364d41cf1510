package app.text

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Makes a date field open its picker instead of the keyboard: a touch that ends on view runs
 * showPicker, and every touch is consumed.
 */
class DatePickerTouchListener(
    private val view: View,
    private val showPicker: () -> Unit
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP &&
            event.x >= 0f && event.x < v.width && event.y >= 0f && event.y < v.height
        ) {
            view.performClick()
            showPicker()
        }
        return true
    }
}
