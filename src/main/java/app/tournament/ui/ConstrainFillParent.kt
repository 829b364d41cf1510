/*
 * Links all four edges to the parent, so a child smaller than the parent is centred on both axes.
 */
package app.tournament.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainFillParent : Function1<ConstrainScope, Unit> {
    override fun invoke(firstConstraint: ConstrainScope) {

        with(firstConstraint) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
