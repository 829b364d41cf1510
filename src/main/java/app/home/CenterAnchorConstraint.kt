package app.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

/**
 * Constraint that links the top of a composable to [anchor].
 */
class CenterAnchorConstraint(
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // No margin and no horizontal links, so only the top edge is constrained.
        scope.top.linkTo(anchor)
    }
}
