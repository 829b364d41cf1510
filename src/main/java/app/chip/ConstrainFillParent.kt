/*
 * Shared constraint object that pins every edge of a composable to its parent and sizes it to fill
 * the parent in both directions.
 */
package app.chip

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object FillParentConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(receiver: ConstrainScope) {
        receiver.top.linkTo(receiver.parent.top)
        receiver.bottom.linkTo(receiver.parent.bottom)
        receiver.start.linkTo(receiver.parent.start)
        receiver.end.linkTo(receiver.parent.end)
        // Without fillToConstraints on both axes, the content would keep its own size and be
        // centered instead.
        receiver.width = Dimension.fillToConstraints
        receiver.height = Dimension.fillToConstraints
    }
}
