/*
 * Invoking this forwards the stored item's drawer id to the click callback.
 */
package app.home.drawer


internal class DrawerItemClickAction(
    private val onItemClick: (DrawerItemId) -> Unit,
    private val item: DrawerItem
) : () -> Unit {
    override fun invoke() {
        onItemClick(item.drawerId)
    }
}
