package app.sysavan

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Anchors the view to the end of the layout, between the bottom of [parent] and the top of
 * [nextChild].
 */
class BottomConstraint(
    private val parent: ConstrainedLayoutReference,
    private val nextChild: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Linking both top and bottom centers the view vertically in the gap between [parent] and
        // [nextChild].
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(parent.bottom)
        scope.bottom.linkTo(nextChild.top)
    }
}
