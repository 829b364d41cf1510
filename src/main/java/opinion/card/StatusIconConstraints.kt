/*
 * Constraint block that puts the element's top at the target reference's bottom and its end at the
 * parent's end.
 */
package opinion.card

import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StatusIconConstraints(
    private val targetRef: ConstrainedLayoutReference,
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(targetRef.bottom)
        scope.end.linkTo(scope.parent.end)
    }
}
