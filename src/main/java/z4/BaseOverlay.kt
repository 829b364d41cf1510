package z4

import android.graphics.Paint
import android.graphics.Rect

/**
 * The overlay's paint and the rect it fills, the whole overlay's size.
 */
open class BaseOverlay(width: Int, height: Int) {
    val paint = Paint()
    val rect = Rect(0, 0, width, height)
}
