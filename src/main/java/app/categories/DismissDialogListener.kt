/*
 * Dialog listener that ignores the positive button and, on negative, dismisses the dialog before
 * calling onDismiss.
 */
package app.categories

import android.app.Dialog
import app.dialog.DialogListener

class DismissDialogListener(
    private val onDismiss: () -> Unit
) : DialogListener {
    override fun onPositiveClick(dialog: Dialog) = Unit
    override fun onNegativeClick(dialog: Dialog) {
        dialog.dismiss()
        onDismiss()
    }
}
