/*
 * Pins a composable to the parent's top, bottom and end, centering it vertically against the end
 * edge; one shared instance.
 */
package app.tournament.ui

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

object ConstrainEdgesLambda2 : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end)
    }
}
