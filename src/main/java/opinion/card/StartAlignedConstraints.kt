/*
 * Lines up a composable's start with a reference's start and places its top directly below that
 * reference's bottom edge.
 */
package opinion.card

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StartAlignedConstraints(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(ref.start)
        scope.top.linkTo(ref.bottom)
    }
}
