package app.tournament.ui

// Content type for the bullet items; every item shares the default (null) type.
class TournamentListKeyLambda(val items: List<String>)
    :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Indexing still throws IndexOutOfBoundsException for a bad index, though the value is
        // discarded.
        @Suppress("UNUSED_EXPRESSION")
        items[index]
        return null
    }
}
