/*
 * A do-nothing handler for optional popup data, used as the default for onSummaryLoaded.
 */
package app.banner

import app.account.PopupData

object UnitSummaryHandler : (PopupData?) -> Unit {
    override fun invoke(summary: PopupData?) = Unit
}
