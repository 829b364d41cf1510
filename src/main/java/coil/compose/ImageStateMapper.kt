/*
 * Maps painter states before drawing, swapping in the placeholder while loading and the error or
 * fallback painter on failure. A null painter leaves the state unchanged.
 */
package coil.compose

import androidx.compose.ui.graphics.painter.Painter
import coil.request.NullRequestDataException

class ImageStateMapper(
    val placeholder: Painter?,
    val errorPainter: Painter?,
    val fallbackPainter: Painter?
) : (AsyncPainter.State) -> AsyncPainter.State {
    override fun invoke(state: AsyncPainter.State): AsyncPainter.State {
        return when (state) {
            is AsyncPainter.State.Loading -> placeholder?.let { AsyncPainter.State.Loading(it) } ?: state
            is AsyncPainter.State.Error -> {
                // A NullRequestDataException, raised for null request data, selects
                // fallbackPainter, and every other failure selects errorPainter.
                if (state.result.throwable !is NullRequestDataException) {
                    errorPainter?.let { state.copy(it) } ?: state
                } else {
                    fallbackPainter?.let { state.copy(it) } ?: state
                }
            }
            else -> state
        }
    }
}
