/*
 * Nested scroll connection that takes up the leftover fling motion and velocity on the enabled
 * axes, while leaving drag scrolling to others.
 */
package lazygrid

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class ScrollOffsetModifier(
    @JvmField val horizontalEnabled: Boolean,
    @JvmField val verticalEnabled: Boolean
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return Offset.Zero
    }

    // Consumes the enabled axes of the delta only for source 2.
    override fun onPostScroll(available: Offset, delta: Offset, source: NestedScrollSource): Offset {
        // With only horizontalEnabled, a fling delta of (10, -5) gives Offset(10, 0), and drag
        // input gives zero.
        return if (source == NestedScrollSource.Fling) {
            val xOffset = if (horizontalEnabled) delta.x else 0f
            val yOffset = if (verticalEnabled) delta.y else 0f
            Offset(xOffset, yOffset)
        } else {
            Offset.Zero
        }
    }

    /**
     * Claims the enabled axes of the second velocity argument, so a parent receives none of that
     * leftover velocity.
     */
    override suspend fun onPostFling(available: Velocity, velocity: Velocity): Velocity {
        return Velocity(
            if (horizontalEnabled) velocity.x else 0f,
            if (verticalEnabled) velocity.y else 0f
        )
    }

    /**
     * Uses the interface default, which consumes nothing before the child flings.
     */
    override suspend fun onPreFling(consumed: Velocity): Velocity {
        return super.onPreFling(consumed)
    }
}
