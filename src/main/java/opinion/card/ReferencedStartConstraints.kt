/*
 * Places a composable so its end meets a reference's start, centred vertically on that reference
 * through links to its top and bottom.
 */
package opinion.card

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ReferencedStartConstraints(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(ref.start)
        scope.top.linkTo(ref.top)
        scope.bottom.linkTo(ref.bottom)
    }
}
