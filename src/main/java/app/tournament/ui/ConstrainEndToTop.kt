/*
 * Pins a composable's end and top edges to the parent's end and top, placing it in the parent's
 * top-end corner.
 */
package app.tournament.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainEndToTop : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
    }
}
