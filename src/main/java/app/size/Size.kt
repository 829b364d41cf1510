package app.size

/**
 * Represents the width and height of a view.
 */
data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        /**
         * One shared value with both sides undefined.
         */
        val UNDEFINED = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
