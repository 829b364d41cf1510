/*
 * Binds one PopupData to a callback, giving a no-argument action that reports that data each time
 * it is invoked.
 */
package app.compose

import app.account.PopupData

class PopupDismissAction(private val onDialogClicked: (PopupData) -> Unit, private val popupData: PopupData) : () -> Unit {
    override fun invoke() {
        onDialogClicked(popupData)
    }
}
