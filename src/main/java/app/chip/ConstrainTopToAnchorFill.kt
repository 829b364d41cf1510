/*
 * Constraint lambda that hangs a composable from a horizontal anchor and centers it between the
 * parent's start and end.
 */
package app.chip

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

private class ConstrainTopToAnchorFill(
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor
) : Function1<ConstrainScope, Unit> {
    override fun invoke(receiver: ConstrainScope) {
        receiver.top.linkTo(anchor)
        receiver.start.linkTo(receiver.parent.start)
        // No width is set here, so the content keeps its measured width.
        receiver.end.linkTo(receiver.parent.end)
    }
}
