/*
 * Pins a composable's end to its parent's end and centres it vertically against a reference by
 * linking its top and bottom to that reference's edges.
 */
package opinion.card

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ReferencedEndConstraints(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(ref.top)
        scope.bottom.linkTo(ref.bottom)
    }
}
