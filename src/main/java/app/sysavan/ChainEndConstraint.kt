package app.sysavan

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the view between [current] and the end of the layout and centers it vertically on
 * [next].
 */
class ChainEndConstraint(
    private val current: ConstrainedLayoutReference,
    private val next: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Horizontal placement uses [current], but vertical centering follows [next].
        scope.linkTo(
            start = current.end,
            end = scope.parent.end,
            endMargin = 16.dp
        )
        scope.linkTo(top = next.top, bottom = next.bottom)
    }
}
