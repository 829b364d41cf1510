/*
 * Places a composable below firstRef and to the absolute right of secondRef, for use as a
 * ConstraintLayout constrainAs block.
 */
package app.tournament.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

class ConstrainBetweenViewsLambda(
    private val firstRef: ConstrainedLayoutReference,
    private val secondRef: ConstrainedLayoutReference
) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(firstRef.bottom)
        // Absolute left ignores layout direction, so in right-to-left layouts this still links to
        // secondRef's physical right edge.
        scope.absoluteLeft.linkTo(secondRef.absoluteRight)
    }
}
