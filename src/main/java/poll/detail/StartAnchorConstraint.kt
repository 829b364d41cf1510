package poll.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint block
 * to start scope of component
 * to top of anchor with vertical spacing
 */
internal class StartAnchorConstraint(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * Same as TopToAnchorConstraint, but with a 12dp gap below the anchor instead of 8dp.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(anchor.bottom, 12.dp)
        }
    }
}
