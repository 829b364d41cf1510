/*
 * Constraint block that pins an element to the parent's top-end corner by linking its end and top
 * to the parent.
 */
package app.category.ui

import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.ConstrainScope

object TitleConstraints : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
    }
}
