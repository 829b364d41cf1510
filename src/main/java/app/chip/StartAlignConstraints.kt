/*
 * Pins only a child's top edge to the parent's top; its horizontal position stays unconstrained.
 */
package app.chip

import androidx.constraintlayout.compose.ConstrainScope

internal object StartAlignConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
