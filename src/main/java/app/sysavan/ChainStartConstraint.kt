package app.sysavan

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the view between [first] and [last] and centers it vertically on [first].
 */
class ChainStartConstraint(
    private val first: ConstrainedLayoutReference,
    private val last: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The 16dp end margin keeps a gap before [last].
        scope.linkTo(
            start = first.end,
            end = last.start,
            endMargin = 16.dp
        )
        // Vertical centering follows [first], not [last].
        scope.linkTo(top = first.top, bottom = first.bottom)
    }
}
