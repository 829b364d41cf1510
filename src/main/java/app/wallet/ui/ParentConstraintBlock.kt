/*
 * Constraint block that only pins an element's absolute left edge to the parent's.
 */
package app.wallet.ui

import androidx.constraintlayout.compose.ConstrainScope

class ParentConstraintBlock : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.absoluteLeft.linkTo(scope.parent.absoluteLeft)
    }
}
