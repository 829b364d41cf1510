/*
 * setSold(true) makes the sheet dismissible again after onCreate locked it.
 */
package app.composables

internal class SoldFlagSetter(private val sheet: SellOrderBottomSheet) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        sheet.isCancelable = value
    }
}
