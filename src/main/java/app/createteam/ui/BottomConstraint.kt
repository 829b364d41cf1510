/*
 * Constraint block that pins a composable's bottom edge to its parent's bottom edge.
 */
package app.createteam.ui

import androidx.constraintlayout.compose.ConstrainScope

object BottomConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            bottom.linkTo(anchor = parent.bottom)
        }
    }
}
