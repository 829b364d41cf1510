/*
 * Anchors a composable at its parent's top-start corner; opinionCard applies it to the card
 * container.
 */
package opinion.card

import androidx.constraintlayout.compose.ConstrainScope

object ContentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
    }

}
