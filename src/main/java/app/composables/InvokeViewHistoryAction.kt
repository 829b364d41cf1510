/*
 * Reads onViewHistory when invoked, so a callback the sheet reassigns later still takes effect.
 */
package app.composables

internal class InvokeViewHistoryAction(private val sheet: SellOrderBottomSheet) : () -> Unit {
    override fun invoke() = sheet.onViewHistory()
}
