/*
 * Button callbacks; each receives the dialog, so handlers can dismiss it.
 */
package app.dialog

import android.app.Dialog

interface DialogListener {
    fun onPositiveClick(dialog: Dialog)
    fun onNegativeClick(dialog: Dialog)
}
