package app.category.ui

internal class ItemLookupStub(
    private val list: List<Any?>
) : (Int) -> Any? {

    /**
     * Always returns null; an index outside the list still throws from the read.
     */
    override fun invoke(index: Int): Any? {
        // Reads the item at the index; no key is derived from it
        list[index]
        return null
    }
}
