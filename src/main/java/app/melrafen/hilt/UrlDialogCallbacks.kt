package app.melrafen.hilt

import android.app.Dialog
import app.dialog.DialogListener
import fv.m_2
import fv.u_2

/**
 * Only onNegativeClick acts, dismissing the dialog; the other three callbacks are no-ops.
 */
class UrlDialogCallbacks : DialogListener, m_2 {

    // Does nothing.
    override fun onPositiveClick(dialog: Dialog) {

    }

    // Dismisses the dialog.
    override fun onNegativeClick(dialog: Dialog) {
        dialog.dismiss()
    }

    // Does nothing.
    override fun d(url: u_2) {

    }

    // Does nothing.
    override fun b(url: u_2, list: List<Any>?) {

    }
}
