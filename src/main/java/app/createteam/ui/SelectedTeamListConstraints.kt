/*
 * Constraint block for the selected-team list: it spans the parent's width and sits between the
 * bottom of header info and the top of the buttons.
 */
package app.createteam.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SelectedTeamListConstraints(
    private val headerInfo: ConstrainedLayoutReference,
    private val buttons: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(
        p1: ConstrainScope,
    ) {
        with(p1) {
            linkTo(start = parent.start, end = parent.end)
            top.linkTo(anchor = headerInfo.bottom)
            bottom.linkTo(anchor = buttons.top)
            // fillToConstraints sets the height to the gap between those two anchors, so the list
            // shrinks to fit instead of overlapping the buttons.
            height = Dimension.fillToConstraints
        }
    }
}
