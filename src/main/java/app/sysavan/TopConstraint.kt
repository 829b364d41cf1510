package app.sysavan

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Links the view's start to the start of the layout and centers it vertically on [parent].
 */
class TopConstraint(
    private val parent: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // scope.parent is the enclosing layout. The [parent] reference only sets vertical
        // centering.
        scope.start.linkTo(scope.parent.start)
        scope.linkTo(top = parent.top, bottom = parent.bottom)
    }
}
