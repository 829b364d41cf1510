package app.createteam.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Centres the header horizontally and pins it to the parent's top.
 */
object CenterConstraintLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            linkTo(start = parent.start, end = parent.end)
            top.linkTo(anchor = parent.top)
        }
    }
}
