/*
 * Shared constraint object that pins a composable to the parent's top-end corner at its own size.
 */
package app.chip

import androidx.constraintlayout.compose.ConstrainScope

private object TopBottomToParentConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(receiver: ConstrainScope) {
        receiver.top.linkTo(receiver.parent.top)
        receiver.end.linkTo(receiver.parent.end)
    }
}
