/*
 * Constraint block that pins the start edge to the parent's start with a 28dp margin, and the top
 * edge to the parent's top.
 */
package app.tournament.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object ConstrainBottomToParentLambda : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(it.parent.start, 28.dp)
        it.top.linkTo(it.parent.top)
    }
}
