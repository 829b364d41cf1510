/*
 * Places a composable 8 dp after the end of refs and 8 dp below the given horizontal anchor. Start
 * and end follow layout direction, so in right-to-left layouts the gap opens on the left side of
 * refs.
 */
package app.tournament.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import kotlin.jvm.internal.Lambda

class ConstrainWithMarginLambda(
    private val refs: ConstrainedLayoutReference,
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor
) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(refs.end, margin = 8.dp)
        scope.top.linkTo(anchor, margin = 8.dp)
    }
}
