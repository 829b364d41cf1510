/*
 * On show, expands a Material bottom sheet dialog to full height and applies the given cancelable
 * flag.
 */
package app.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener2(val cancelable: Boolean): DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // The dialog passed in must be a BottomSheetDialog; any other type makes this cast throw.
        val bottomSheetDialog = di as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        bottomSheetDialog.setCancelable(cancelable)
    }
}
