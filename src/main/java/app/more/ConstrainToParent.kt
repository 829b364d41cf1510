/*
 * Vertically centers a composable in its parent by linking its top and bottom edges, and leaves
 * its horizontal position unconstrained.
 */
package app.more

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToParent : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
