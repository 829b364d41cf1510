/*
 * Makes the same links as CenterConstraint: it centres vertically on refs through top and bottom
 * links and attaches its start to the end of refs.
 */
package app.missions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TopBottomCenterConstraint(val refs: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(refs.top)
        scope.bottom.linkTo(refs.bottom)
        scope.start.linkTo(refs.end)
    }
}
