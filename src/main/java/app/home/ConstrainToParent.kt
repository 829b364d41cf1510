/*
 * Constraint block that pins a composable's top edge to its parent's top.
 */
package app.home

import androidx.constraintlayout.compose.ConstrainScope

class ConstrainToParent : kotlin.Function1<ConstrainScope, kotlin.Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
    }
}
