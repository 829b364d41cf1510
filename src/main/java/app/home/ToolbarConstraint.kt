/*
 * Constraint that pins a composable to the parent's top edge, 28 dp in from its start.
 */
package app.home

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ToolbarConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, margin = 28.dp)
        scope.top.linkTo(scope.parent.top)
    }
}
