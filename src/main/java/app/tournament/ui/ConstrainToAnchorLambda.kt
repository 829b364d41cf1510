/*
 * Constraint block that places the top edge directly under the bottom edge of the given anchor
 * reference, with no margin.
 */
package app.tournament.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainToAnchorLambda(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(anchor.bottom)
    }
}
