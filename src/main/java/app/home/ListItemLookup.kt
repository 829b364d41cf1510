package app.home

class ListItemLookup(private val list: List<*>) : (Int) -> Any? {
    /**
     * An index outside the list throws before null is returned.
     */
    override fun invoke(index: Int): Any? {
        // The item is read, but no value is derived from it
        list[index]
        return null
    }
}
