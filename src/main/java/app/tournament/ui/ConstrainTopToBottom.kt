/*
 * Places a child at the parent's top. Its start and end both link to one vertical anchor with zero
 * margin, which centres the child on that line.
 */
package app.tournament.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class ConstrainTopToBottom(
    val partnerImageRef: ConstraintLayoutBaseScope.VerticalAnchor,
) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(hoursConstraint: ConstrainScope) {
        with(hoursConstraint) {
            top.linkTo(parent.top)
            start.linkTo(partnerImageRef, 0.dp)
            end.linkTo(partnerImageRef, 0.dp)
        }
    }
}
