/*
 * Constraint block that centres the element vertically by linking its top and bottom to the
 * parent's, and places its start right after anchoredTo's end.
 */
package app.category.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChipConstraints(
    private val anchoredTo: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(anchoredTo.end)
    }
}
