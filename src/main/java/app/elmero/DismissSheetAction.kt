package app.elmero

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Functional action that dismisses a [BottomSheetDialogFragment].
 */
class DismissSheetAction(private val sheet: BottomSheetDialogFragment) : () -> Unit {

    /**
     * Used as the close icon's click handler in the sheet.
     */
    override fun invoke() {
        sheet.dismiss()
    }
}
