package app.home.drawer

// Reads the item at the index and gives no content type for it.
class ItemAccessLambda(val list: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // An index outside the list still throws IndexOutOfBoundsException here.
        list[index]
        return null
    }
}
