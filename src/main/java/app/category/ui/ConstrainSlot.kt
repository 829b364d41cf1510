/*
 * Constraint block that ties a composable's start and bottom to the parent and its top to the
 * anchor's bottom, so it sits directly below that reference.
 */
package app.category.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference as ConstraintReference

class ConstrainSlot(private val anchor: ConstraintReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(anchor.bottom)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
