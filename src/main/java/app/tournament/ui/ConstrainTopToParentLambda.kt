/*
 * Constraint block that links only the top edge to the parent's top.
 */
package app.tournament.ui

import androidx.constraintlayout.compose.ConstrainScope

private object ConstrainTopToParentLambda : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(it.parent.top)
    }
}
