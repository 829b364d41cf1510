/*
 * Places a composable just after a reference's end edge and centres it vertically by linking its
 * top and bottom to that reference's top and bottom.
 */
package opinion.card

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndAlignedConstraints(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(ref.end)
        scope.top.linkTo(ref.top)
        scope.bottom.linkTo(ref.bottom)
    }
}
