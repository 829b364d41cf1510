/*
 * Constraint block that centers an element horizontally by linking both of its absolute sides to
 * the parent's. It also places its top under the bottom of the anchor reference.
 */
package app.category.ui

import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CenterConstraints(private val anchorRef: ConstrainedLayoutReference) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.absoluteLeft.linkTo(scope.parent.absoluteLeft)
        scope.absoluteRight.linkTo(scope.parent.absoluteRight)
        scope.top.linkTo(anchorRef.bottom)
    }
}
