package app.home

/**
 * Content-type lookup for the filter list items; every item has the null type.
 */
class ItemLookup(private val list: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index before null is returned.
        list[index]
        return null
    }
}
