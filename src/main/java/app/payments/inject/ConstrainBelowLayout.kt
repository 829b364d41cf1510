/*
 * Constraint block that spans the parent's width and links both top and bottom to the header's
 * bottom edge, so the composable is centred vertically on that edge.
 */
package app.payments.inject

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBelowLayout(private val headerRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(headerRef.bottom)
            bottom.linkTo(headerRef.bottom)
        }
    }
}
