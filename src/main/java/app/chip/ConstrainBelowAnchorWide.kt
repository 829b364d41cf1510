/*
 * Applies the same constraints as ConstrainBelowAnchor: the top links to the anchor's bottom and
 * the horizontal edges link to the parent.
 */
package app.chip

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ConstrainBelowAnchorWide(
    private val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(receiver: ConstrainScope) {
        receiver.top.linkTo(anchor.bottom)
        receiver.start.linkTo(receiver.parent.start)
        receiver.end.linkTo(receiver.parent.end)
        // fillToConstraints makes the width follow the start and end links instead of the
        // content's measured width.
        receiver.width = Dimension.fillToConstraints
    }
}
