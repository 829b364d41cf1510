/*
 * Places a composable 8dp below the anchor's bottom edge, aligned to the parent's start; its end
 * and width are left unconstrained.
 */
package poll.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TopToAnchorConstraint(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(anchor.bottom, 8.dp)
            start.linkTo(parent.start)
        }
    }
}
