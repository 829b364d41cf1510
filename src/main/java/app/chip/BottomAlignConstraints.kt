/*
 * Pins a child's bottom edge to the parent's bottom, leaving its other edges unconstrained.
 */
package app.chip

import androidx.constraintlayout.compose.ConstrainScope

internal object BottomAlignConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
