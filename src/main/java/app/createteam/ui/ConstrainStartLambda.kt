/*
 * A constraint block, passable as ConstrainScope.() -> Unit, that pins a composable's start to the
 * parent's start and its top to headerRef's bottom.
 */
package app.createteam.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Starts at the parent's start, just below the header.
 */
class ConstrainStartLambda(
    private val headerRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            start.linkTo(anchor = parent.start)
            top.linkTo(anchor = headerRef.bottom)
        }
    }
}
