/*
 * Constraint block that centres the button row horizontally in the parent (default bias) and pins
 * it to the parent's bottom.
 */
package app.createteam.ui

import androidx.constraintlayout.compose.ConstrainScope

object ButtonsConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            linkTo(start = parent.start, end = parent.end)
            bottom.linkTo(anchor = parent.bottom)
        }
    }
}
