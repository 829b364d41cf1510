/*
 * Holds constants and conversions used when building and sizing image requests.
 */
package coil.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import coil.request.ImageRequest
import kotlin.math.roundToInt

object ImageDefaults {
    val DefaultIndex = 0
    val ZeroSize = Constraints.fixed(0, 0)

    @Composable
    fun toImageRequest(data: Any?): ImageRequest {
        // An ImageRequest passes through unchanged, and any other data, including null, is wrapped
        // in a new request built with the composition's context.
        return (data as? ImageRequest)
            ?: ImageRequest.Builder(LocalContext.current)
                .data(data)
                .build()
    }

    /**
     * Each dimension is rounded to the nearest int, e.g. 10.5 x 3.4 becomes 11 x 3.
     */
    fun Size.toIntSize() = IntSize(width.roundToInt(), height.roundToInt())
}
