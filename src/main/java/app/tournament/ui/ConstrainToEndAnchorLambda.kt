/*
 * Constraint block that places the top edge 8dp below the given horizontal anchor and aligns the
 * end edge with the parent's end.
 */
package app.tournament.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

private class ConstrainToEndAnchorLambda(private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(anchor, margin = 8.dp)
        it.end.linkTo(it.parent.end)
    }
}
