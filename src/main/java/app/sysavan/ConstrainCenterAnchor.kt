/*
 * Centers a ConstraintLayout child horizontally between the parent's start and end, and places its
 * top at the anchor's bottom edge.
 */
package app.sysavan

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainCenterAnchor(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.linkTo(constrainAs.parent.start, constrainAs.parent.end)
        constrainAs.top.linkTo(anchor.bottom)
    }
}
