/*
 * Places the element directly below refs and aligns its start with the parent's start, leaving its
 * end and bottom unconstrained.
 */
package app.missions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BottomStartConstraint(val refs: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(refs.bottom)
        scope.start.linkTo(scope.parent.start)
    }
}
