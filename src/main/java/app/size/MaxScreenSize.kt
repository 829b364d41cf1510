package app.size

import android.content.Context
import kotlin.math.max

/** Resolve the size to equal the larger pixel dimension of the device. */
class MaxScreenSize(private val context: Context) : SizeProvider {
    override suspend fun size(): Size {
        val displayMetrics = context.resources.displayMetrics
        // The longer side is used for both axes, e.g. 1080x2400 gives 2400x2400.
        val pixels = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val dimension = Dimension.Px(pixels)
        return Size(dimension, dimension)
    }

    /**
     * Equality follows the context, so providers built on the same context match.
     */
    override fun equals(other: Any?) = other is MaxScreenSize && context == other.context

    override fun hashCode() = context.hashCode()
}
