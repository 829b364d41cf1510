package app.banner

class ItemAtIndexLambda(private val items: List<Any?>) : (Int) -> Any? {

    /**
     * An index outside items throws here; otherwise the result is always null.
     */
    override fun invoke(index: Int): Any? {
        // The item is only looked up; no content type is given.
        items[index]
        return null
    }
}
