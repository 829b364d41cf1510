/*
 * Constrains a child vertically to the anchor reference: top 4 dp below the anchor's top, bottom
 * on its bottom. fillToConstraints makes the child 4 dp shorter than the anchor.
 */
package app.tournament.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainEndToStart(
    private val anchors: ConstrainedLayoutReference
) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(firstConstraint: ConstrainScope) {
        with(firstConstraint) {
            top.linkTo(anchors.top, 4.dp)
            bottom.linkTo(anchors.bottom)
            height = Dimension.fillToConstraints
        }
    }
}
