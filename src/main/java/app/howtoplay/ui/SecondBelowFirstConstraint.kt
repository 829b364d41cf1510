/*
 * Stretches a composable from the first vertical anchor to 8 dp before the second, centred
 * vertically; showThreeItems uses it for the middle column, between its 25% and 75% guidelines.
 */
package app.howtoplay.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

class SecondBelowFirstConstraint(private val firstRef: VerticalAnchor, private val secondRef: VerticalAnchor) :
    (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(firstRef)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // The 8 dp margin sits before the second anchor, so this column stops short of the
            // next one's start.
            end.linkTo(secondRef, 8.dp)
            width = Dimension.fillToConstraints
        }
    }
}
