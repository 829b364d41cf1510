package app.home.drawer


/**
 * * Representing (Int) -> Any?
 * * Content type of the item at the specified index; all items share the null content type
 */
internal class DrawerItemGetter(private val items: List<DrawerItem>) : (Int) -> Any? {
    /**
     * The lookup only checks the index, so an out-of-range index throws IndexOutOfBoundsException;
     * every valid index gives null.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
