/*
 * Links the child horizontally to both parent start and parent end, which centers it under the
 * default bias, and puts its top under the anchor's bottom.
 */
package app.sysavan

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainEndAnchor(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.linkTo(constrainAs.parent.start, constrainAs.parent.end)
        constrainAs.top.linkTo(anchor.bottom)
    }
}
