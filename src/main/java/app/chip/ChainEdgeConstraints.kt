/*
 * Places a child in the parent's top-end corner by linking its end and top edges to the parent.
 */
package app.chip

import androidx.constraintlayout.compose.ConstrainScope

internal object ChainEdgeConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
