/*
 * Applies the same constraints as ConstrainEdgesToAnchor: the composable is centered horizontally
 * in the parent, and its top and bottom both link to one anchor.
 */
package app.chip

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

/**
 * Constraint scope for anchor-based positioning.
 */
private class ConstrainTopToAnchor(
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor
) : Function1<ConstrainScope, Unit> {
    override fun invoke(cons: ConstrainScope) {
        cons.start.linkTo(cons.parent.start)
        cons.end.linkTo(cons.parent.end)
        // With top and bottom on one line, the composable is centered vertically on the anchor.
        cons.top.linkTo(anchor)
        cons.bottom.linkTo(anchor)
    }
}
