/*
 * Fully expands a BottomSheetDialog whenever it is shown. The companion holds one shared stateless
 * instance.
 */
package app.profile.ui

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetExpander : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        // If the sheet view is missing, findViewById returns null and the cast to FrameLayout
        // throws.
        val bottomSheet = dialog.findViewById<android.view.View>(R.id.design_bottom_sheet) as FrameLayout
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        @JvmField
        val instance = BottomSheetExpander()
    }
}
