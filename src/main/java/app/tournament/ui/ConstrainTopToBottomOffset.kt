/*
 * Places a child at the parent's bottom. Its start and end both link to one vertical anchor with
 * zero margin, which centres the child on that line.
 */
package app.tournament.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class ConstrainTopToBottomOffset(private val anchors: ConstraintLayoutBaseScope.VerticalAnchor) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(firstConstraint: ConstrainScope) {
        with(firstConstraint){
            bottom.linkTo(parent.bottom)
            start.linkTo(anchors, 0.dp)
            end.linkTo(anchors, 0.dp)
        }

    }
}
