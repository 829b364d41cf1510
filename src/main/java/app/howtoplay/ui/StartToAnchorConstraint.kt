/*
 * Spans a composable from a vertical anchor to the parent's end, centred vertically, with the
 * width filling that span so text wraps before the edge.
 */
package app.howtoplay.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

class StartToAnchorConstraint(private val anchor: VerticalAnchor):
    (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(anchor)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }
}
