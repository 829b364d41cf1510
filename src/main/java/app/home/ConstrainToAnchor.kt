/*
 * Constraint block that links a composable's top edge to a horizontal anchor, such as a guideline,
 * for use with constrainAs.
 */
package app.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class ConstrainToAnchor(
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor
) : kotlin.Function1<ConstrainScope, kotlin.Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor)
    }
}
