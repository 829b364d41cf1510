package app.sysavan

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Centers the view horizontally in the layout and places its top below [parent].
 */
class CenterConstraint(
    private val parent: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Only the top is linked, so the view is not stretched or centered vertically.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.linkTo(
            start = scope.parent.start,
            end = scope.parent.end
        )
        scope.top.linkTo(parent.bottom)
    }
}
