/*
 * ConstraintLayout constraint block that stretches an element's left and right edges to the
 * parent's absolute edges and places its top under the given reference's bottom.
 */
package app.wallet.ui

import androidx.constraintlayout.compose.ConstrainScope

class ParentEdgesConstraint(
    private val parentRef: androidx.constraintlayout.compose.ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.absoluteLeft.linkTo(scope.parent.absoluteLeft)
        scope.absoluteRight.linkTo(scope.parent.absoluteRight)
        scope.top.linkTo(parentRef.bottom)
    }
}
