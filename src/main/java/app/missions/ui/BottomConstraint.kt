/*
 * Constraint block that places the constrained element's top directly below the bottom of refs.
 */
package app.missions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BottomConstraint(val refs: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(refs.bottom)
    }
}
