/*
 * Centres the element vertically on refs and places it just before startRef by linking its end to
 * the start of startRef. refs only sets the vertical alignment.
 */
package app.missions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TopBottomStartEndConstraint(val refs: ConstrainedLayoutReference, val startRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(refs.top)
        scope.bottom.linkTo(refs.bottom)
        scope.end.linkTo(startRef.start)
    }
}
