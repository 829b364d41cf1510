/*
 * Constrains a child to span the anchor reference horizontally, with both absolute edges matched,
 * and to sit directly below the anchor. Absolute edges ignore right-to-left layout direction.
 */
package app.tournament.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainAnchors(val anchors: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(firstConstraint: ConstrainScope) {
        with(firstConstraint) {
            absoluteLeft.linkTo(anchors.absoluteLeft)
            absoluteRight.linkTo(anchors.absoluteRight)
            top.linkTo(anchors.bottom)
        }

    }
}
