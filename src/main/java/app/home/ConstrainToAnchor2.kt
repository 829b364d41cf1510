/*
 * Wraps a constraint block as a function object that pins the constrained item's top edge to the
 * anchor's bottom edge.
 */
package app.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainToAnchor2(private val anchor: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor.bottom)
    }
}
