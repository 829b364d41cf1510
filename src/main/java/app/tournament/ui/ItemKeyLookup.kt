package app.tournament.ui

/**
 * Content type of a filter row: the item is looked up, and no content type is reported.
 */

class ItemKeyLookup(private val items: List<String>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws here before null is returned.
        items[index]
        return null
    }
}
