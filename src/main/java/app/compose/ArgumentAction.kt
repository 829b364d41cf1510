/*
 * Zero-argument callback that, when invoked, passes the stored item to onAction.
 */
package app.compose

import app.account.PopupData

class ArgumentAction(private val onAction: (PopupData) -> Unit, private val item: PopupData) : () -> Unit {
    override fun invoke() {
        onAction(item)
    }
}
