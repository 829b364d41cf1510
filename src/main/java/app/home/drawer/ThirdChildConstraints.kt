/*
 * Constraint lambda that centres a child horizontally in the layout and puts its top at the
 * anchor's bottom, so it follows that sibling downward.
 */
package app.home.drawer

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ThirdChildConstraints(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(anchor.bottom)
        }
    }
}
