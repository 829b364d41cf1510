/*
 * ConstraintLayout constraint block that links an element's left and right edges to the parent's
 * absolute edges, and links both its top and its bottom to the given reference's bottom edge.
 */
package app.wallet.ui

import androidx.constraintlayout.compose.ConstrainScope

class ParentFullConstraint(
    private val parentRef: androidx.constraintlayout.compose.ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(cs: ConstrainScope) {
        cs.absoluteLeft.linkTo(cs.parent.absoluteLeft)
        cs.absoluteRight.linkTo(cs.parent.absoluteRight)
        cs.top.linkTo(parentRef.bottom)
        cs.bottom.linkTo(parentRef.bottom)
    }
}
