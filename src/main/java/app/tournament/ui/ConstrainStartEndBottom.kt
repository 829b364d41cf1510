/*
 * Centers a composable horizontally between the parent's absolute left and right edges, so layout
 * direction does not change it, and centers it vertically on the anchor's bottom edge.
 */
package app.tournament.ui

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

class ConstrainStartEndBottom(private val anchor: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.absoluteLeft.linkTo(scope.parent.absoluteLeft)
        scope.absoluteRight.linkTo(scope.parent.absoluteRight)
        // Because top and bottom both link to the same line, the composable is centered on that
        // line rather than placed below it.
        scope.top.linkTo(anchor.bottom)
        scope.bottom.linkTo(anchor.bottom)
    }
}
