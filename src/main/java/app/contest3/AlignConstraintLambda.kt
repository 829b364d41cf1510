/*
 * ConstraintLayout constraint that places a composable directly below the given reference, aligned
 * to the parent's start edge.
 */
package app.contest3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AlignConstraintLambda(
    private val refs: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.run {
            start.linkTo(parent.start)
            top.linkTo(refs.bottom)
        }
    }
}
