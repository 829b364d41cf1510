/*
 * ConstraintLayout constraint that places a reference's top edge at the bottom of the given
 * anchor, leaving its other edges unconstrained.
 */
package tournament2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainToLambda(private val anchor: ConstrainedLayoutReference) : ((ConstrainScope) -> Unit) {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(anchor.bottom)
    }
}
