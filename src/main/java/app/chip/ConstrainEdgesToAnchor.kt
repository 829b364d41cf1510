/*
 * Constraint lambda that centers a composable horizontally in the parent and vertically on a
 * single horizontal anchor line.
 */
package app.chip

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

/**
 * Constraint scope for anchor-based positioning.
 */
private class ConstrainEdgesToAnchor(
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor
) : Function1<ConstrainScope, Unit> {
    override fun invoke(receiver: ConstrainScope) {
        receiver.start.linkTo(receiver.parent.start)
        receiver.end.linkTo(receiver.parent.end)
        // Linking both top and bottom to the same anchor centers the composable's height on that
        // line, with half above and half below.
        receiver.top.linkTo(anchor)
        receiver.bottom.linkTo(anchor)
    }
}
