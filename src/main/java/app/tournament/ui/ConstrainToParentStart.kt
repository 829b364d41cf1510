/*
 * Sets the same single constraint as ConstrainToAnchorStart: the top goes to the anchor's bottom,
 * and no horizontal constraint is set.
 */
package app.tournament.ui

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

class ConstrainToParentStart(private val anchor: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor.bottom)
    }
}
