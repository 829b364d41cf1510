/*
 * Constraint block that links a composable's top edge to the bottom of the given layout reference,
 * for use with constrainAs.
 */
package app.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBottomToAnchor(
    private val anchor: ConstrainedLayoutReference
) : kotlin.Function1<ConstrainScope, kotlin.Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor.bottom)
    }
}
