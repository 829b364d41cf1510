/*
 * Pins a child to the parent's start, end and bottom with no top link, so it keeps its own height
 * at the bottom edge.
 */
package zalvelix

import androidx.constraintlayout.compose.ConstrainScope

object ConstraintFillBlock : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
