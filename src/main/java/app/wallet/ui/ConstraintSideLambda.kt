/*
 * Constraint block that places an element between the bottom of the reference and the bottom of
 * the parent. Setting the height to fillToConstraints makes the element span that whole gap.
 */
package app.wallet.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstraintSideLambda(
    val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(reference.bottom)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // Applies a dimension description to the constrained element
        constrainAs.height = androidx.constraintlayout.compose.Dimension.fillToConstraints
    }
}
