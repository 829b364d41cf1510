/*
 * Constrains a composable 8 dp below the given horizontal anchor and flush against the parent's
 * end edge.
 */
package app.tournament.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import kotlin.jvm.internal.Lambda

class ConstrainTopMarginLambda(private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        // The margin adds to the anchor position, so the top sits 8 dp below it.
        scope.top.linkTo(anchor, 8.dp)
        scope.end.linkTo(scope.parent.end)
    }
}
