package app.tournament.ui

class ListItemGetter(private val items: List<Any?>) : (Int) -> Any? {
    // Touches the item at the index but reports no value for it
    override fun invoke(index: Int): Any? {
        // An index outside the list throws IndexOutOfBoundsException.
        items.get(index)
        return null
    }
}
