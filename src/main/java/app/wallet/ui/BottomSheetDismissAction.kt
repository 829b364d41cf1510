package app.wallet.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment as b_2

/**
 * Lets E0 on the given sheet be passed wherever a no-argument callback is expected.
 */
class BottomSheetDismissAction(private val bottomSheet: b_2) : () -> Unit {
    override fun invoke() {
        bottomSheet.dismiss()
    }
}
