/*
 * Pins a constrained composable's top and start edges to the parent's top and start.
 */
package poll.detail

import androidx.constraintlayout.compose.ConstrainScope

internal object CenterAnchorConstraint : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
