/*
 * Reads the item at the given index, which throws if it is out of range, then returns null every
 * time.
 */
package zalvelix

class ListItemGetter(private val items: List<*>) : (Int) -> Nothing? {
    override fun invoke(index: Int): Nothing? {
        items[index]
        return null
    }
}
