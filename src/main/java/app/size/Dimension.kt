package app.size

/**
 * A class for defining a size dimension.
 */
sealed class Dimension {

    /** Represents a dimension specified in pixels. */
    data class Px internal constructor(val pixels: Int) : Dimension() {
        init {
            // Only positive pixel counts are valid; zero or negative throws
            // IllegalArgumentException.
            require(pixels > 0) { "px must be > 0." }
        }

        /**
         * Prints the bare number, e.g. Px(120) gives "120".
         */
        override fun toString(): String = pixels.toString()
    }

    /** Represents an undefined dimension. Typically this represents `WRAP_CONTENT`. */
    object Undefined : Dimension() {
        override fun toString(): String = "Dimension.Undefined"
    }
}
