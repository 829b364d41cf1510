/*
 * Pins a constrained composable's start and top edges to its parent's start and top.
 */
package opinion.card

import androidx.constraintlayout.compose.ConstrainScope

object BasicConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
    }
}
