/*
 * Supplies a view's outline as a rounded rectangle shrunk around its center by widthScale and
 * heightScale, then moved vertically by verticalOffset pixels.
 */
package app.dialog

import android.graphics.Outline
import android.graphics.Rect
import android.view.ViewOutlineProvider

class InsetRoundOutlineProvider(val cornerRadius: Float, var verticalOffset: Int) :
    ViewOutlineProvider() {
    var widthScale = 1.0f
    var heightScale = 1.0f
    val bounds = Rect()

    override fun getOutline(view: android.view.View?, outline: Outline?) {
        // bounds is reused across calls; with no view or background it is not refreshed and keeps
        // its last value.
        view?.background?.copyBounds(bounds)

        // Calculate the inset bounds based on scale
        val scaledWidth = bounds.width() * widthScale
        val scaledHeight = bounds.height() * heightScale
        // Example: a 200x100 background with widthScale 0.9 gives widthInset 10, so left moves in
        // by 10 and right by 10; scales above 1 give negative insets and enlarge the outline.
        val widthInset = (bounds.width() - scaledWidth) / 2
        val heightInset = (bounds.height() - scaledHeight) / 2

        bounds.set(
            (bounds.left + widthInset).toInt(),
            (bounds.top + heightInset).toInt(),
            (bounds.right - widthInset).toInt(),
            (bounds.bottom - heightInset).toInt()
        )

        // Apply the vertical offset
        bounds.offset(0, verticalOffset)

        outline?.setRoundRect(bounds, cornerRadius)
    }
}
