/*
 * Click callback that reports the bound item's itemId to onItemSelected each time it is invoked.
 */
package app.more

internal class ItemClickAction(
    private val onItemSelected: (Int) -> Unit,
    private val item: MoreListItemData,
) : () -> Unit {
    override operator fun invoke() {
        onItemSelected(this.item.itemId)
    }
}
