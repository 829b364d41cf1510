/*
 * Pins a ConstraintLayout child's top to the anchor's bottom and its end to the parent's end, so
 * it sits below the anchor against the end edge.
 */
package app.sysavan

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBottomAnchor(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(anchor.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
