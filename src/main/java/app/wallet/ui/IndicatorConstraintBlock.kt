/*
 * Constraint block that pins an element's absolute left edge to the parent's and places its top
 * directly below the given reference's bottom.
 */
package app.wallet.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class IndicatorConstraintBlock(
    private val indicatorRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.absoluteLeft.linkTo(scope.parent.absoluteLeft)
        scope.top.linkTo(indicatorRef.bottom)
    }
}
