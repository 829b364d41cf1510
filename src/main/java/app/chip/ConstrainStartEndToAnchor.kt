/*
 * Constraint lambda that puts a composable's top on a horizontal anchor and centers it
 * horizontally in the parent.
 */
package app.chip

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

private class ConstrainStartEndToAnchor(
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(anchor)
        constrainScope.start.linkTo(constrainScope.parent.start)
        // No width is set here, so the composable keeps its own width between the two links.
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
