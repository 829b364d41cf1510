/*
 * Wraps the sheet's dismiss() as a no-argument function, passed as closeSheet to SellTradeScreen.
 */
package app.composables

internal class DismissSheetAction(private val sheet: SellOrderBottomSheet) : () -> Unit {
    override fun invoke() = sheet.dismiss()
}
