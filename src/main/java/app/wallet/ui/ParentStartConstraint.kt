/*
 * ConstraintLayout constraint block that sets only an element's top, placing it under the given
 * reference's bottom, and leaves its horizontal position to other constraints.
 */
package app.wallet.ui

import androidx.constraintlayout.compose.ConstrainScope

class ParentStartConstraint(
    private val parentRef: androidx.constraintlayout.compose.ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(parentRef.bottom)
    }
}
