/*
 * Pins a child to the parent's absolute right edge and centres it vertically between the parent's
 * top and bottom.
 */
package app.tournament.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainHorizontalFill :
    Function1<ConstrainScope, Unit> {
    override fun invoke(firstConstraint: ConstrainScope) {

        with(firstConstraint) {
            absoluteRight.linkTo(parent.absoluteRight)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }

    }
}
