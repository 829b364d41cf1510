/*
 * Spans a composable from the parent's start to a given vertical anchor and centres it vertically
 * between the parent's top and bottom.
 */
package app.howtoplay.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

class EndToAnchorConstraint(private val anchor: VerticalAnchor):
    (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(anchor)
            // With fillToConstraints the width equals the gap from parent start to the anchor, so
            // long text wraps instead of crossing the anchor.
            width = Dimension.fillToConstraints
        }
    }
}
