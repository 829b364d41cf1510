package app.home

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

/**
 * Constraint that anchors the top of a composable to a reference point
 * [anchor] and sets its end constraint to the containing parent's end.
 */
class AnchorConstraint(
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Sits 8dp below the anchor. No start link is set, so the end link alone places it
        // horizontally.
        scope.top.linkTo(anchor, margin = 8.dp)
        scope.end.linkTo(scope.parent.end)
    }
}
