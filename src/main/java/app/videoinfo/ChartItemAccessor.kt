package app.videoinfo

internal class ChartItemAccessor(val items: List<ChartDataBoxModel>): (Int) -> Any? {
    // Content type of the item at [index]; the items carry none
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an index outside items, though the value is unused.
        items[index]
        return null
    }
}
