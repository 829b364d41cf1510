/*
 * Pins a composable to the parent's start and centres it vertically; with no end link or width
 * set, it keeps its measured width.
 */
package app.howtoplay.ui

import androidx.constraintlayout.compose.ConstrainScope

object ParentEdgesConstraint: (ConstrainScope) -> Unit  {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
