/*
 * Dismisses the given bottom sheet whenever this action is invoked as a no-argument callback.
 */
package app.wallet.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetDismissAction(private val bottomSheet: BottomSheetDialogFragment) : () -> Unit {
    override fun invoke() {
        bottomSheet.dismiss()
    }
}
