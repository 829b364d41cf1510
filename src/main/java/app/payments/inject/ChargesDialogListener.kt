package app.payments.inject

import android.app.Dialog
import app.dialog.DialogListener

/** The withdrawal charges dialog has one button, which only closes it. */
class ChargesDialogListener : DialogListener {
    override fun onPositiveClick(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onNegativeClick(dialog: Dialog) {
        dialog.dismiss()
    }
}
