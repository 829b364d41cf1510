/*
 * Places a composable beside an anchor, top-aligned with it and starting 12dp after its end, and
 * stretches it to the parent's end edge.
 */
package poll.detail

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class EndAnchorConstraint(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(anchor.top)
            start.linkTo(anchor.end, 12.dp)
            end.linkTo(parent.end)
            // fillToConstraints makes the width span exactly from the anchor's end plus 12dp to
            // the parent's end.
            width = Dimension.fillToConstraints
        }
    }
}
