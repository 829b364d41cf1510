/*
 * Reads onContinueTrading when invoked, so a callback the sheet reassigns later still takes
 * effect.
 */
package app.composables

internal class InvokeContinueTradingAction(private val sheet: SellOrderBottomSheet) : () -> Unit {
    override fun invoke() = sheet.onContinueTrading()
}
