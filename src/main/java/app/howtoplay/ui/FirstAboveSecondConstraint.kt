/*
 * Spans a composable from 16 dp after a vertical anchor to the parent's end and centres it
 * vertically; showThreeItems uses it for the third column.
 */
package app.howtoplay.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

class FirstAboveSecondConstraint(private val secondRef: VerticalAnchor):
    (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // The 16 dp margin leaves a gap after the anchor and shrinks the filled width by that
            // amount.
            start.linkTo(secondRef, 16.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }
}
