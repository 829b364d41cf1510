package app.rules

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Hands each slide offset of the sheet to onSlideOffset; state changes are not used.
 */
class BottomSheetStateCallback(private val onSlideOffset: (Float) -> Unit) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        onSlideOffset(slideOffset)
    }
}
