/*
 * Centres the element vertically on refs by linking its top and bottom to refs, and pins its end
 * to the parent's end.
 */
package app.missions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TopBottomEndConstraint(val refs: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(refs.top)
        scope.bottom.linkTo(refs.bottom)
        scope.end.linkTo(scope.parent.end)
    }
}
