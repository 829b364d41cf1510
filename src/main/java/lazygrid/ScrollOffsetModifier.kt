package lazygrid

import androidx.compose.ui.platform.a2_2
import r2.q_2

/**
 * Each flag decides whether its axis is consumed; a disabled axis always yields 0f.
 */
class ScrollOffsetModifier(
    @JvmField val horizontalEnabled: Boolean,
    @JvmField val verticalEnabled: Boolean
) : r1.b_2 {
    override fun b(available: Long, source: Int): Long {
        return h1.c_2.c
    }

    // Consumes the enabled axes of the delta only for source 2.
    override fun d(available: Long, delta: Long, source: Int): Long {
        return if (source == 2) {
            val xOffset = if (horizontalEnabled) h1.c_2.d(delta) else 0f
            val yOffset = if (verticalEnabled) h1.c_2.e(delta) else 0f
            h1.d_2.a(xOffset, yOffset)
        } else {
            h1.c_2.c
        }
    }

    /**
     * Velocity is returned per axis, with each disabled axis set to 0f.
     */
    override suspend fun e(available: Long, velocity: Long): q_2 {
        return q_2(
            a2_2.b(
                if (horizontalEnabled) q_2.b(velocity) else 0f,
                if (verticalEnabled) q_2.c(velocity) else 0f
            )
        )
    }

    override suspend fun a(consumed: Long): Any {
        return r1.a_2.b()
    }
}
