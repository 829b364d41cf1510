/*
 * Places a composable at the parent's top and centers it horizontally between the parent's
 * absolute left and right edges.
 */
package app.tournament.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentCenter : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.absoluteLeft.linkTo(scope.parent.absoluteLeft)
        scope.absoluteRight.linkTo(scope.parent.absoluteRight)
    }
}
