/*
 * Places a composable 12dp below a given horizontal anchor and spans it across the parent's full
 * width between start and end.
 */
package poll.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class FillWidthConstraint(
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(anchor, 12.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Without fillToConstraints the width would wrap its content and sit centered between
            // the two horizontal links instead of stretching.
            width = Dimension.fillToConstraints
        }
    }
}
