/*
 * Puts a composable against the parent's absolute left edge, between the anchor's bottom and the
 * parent's bottom, so it is centered vertically in the space below the anchor.
 */
package app.tournament.ui

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

class ConstrainStartToEndBottom(private val anchor: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.absoluteLeft.linkTo(scope.parent.absoluteLeft)
        scope.top.linkTo(anchor.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
