/*
 * Constraint block that places a composable just right of an anchor reference, using absolute
 * sides that ignore layout direction, and centers it vertically in the parent.
 */
package app.more

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainToAnchor(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        scope.absoluteLeft.linkTo(anchor.absoluteRight)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
