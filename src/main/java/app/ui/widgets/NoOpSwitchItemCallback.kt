/*
 * Default onCheckedChange for SwitchItem; it does nothing with the item.
 */
package app.ui.widgets

object NoOpSwitchItemCallback: (ItemState) -> Unit {
    override fun invoke(itemState: ItemState) {}
}
