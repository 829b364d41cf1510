/*
 * Constraint block that puts a composable 4 dp below the anchor's bottom edge and aligns its end
 * with the parent's end.
 */
package app.sysavan

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.Function1

internal class AnchorChainBlock(
    private val anchor: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor.bottom, 4.dp)
        scope.end.linkTo(scope.parent.end)
    }
}
