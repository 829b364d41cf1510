/*
 * Centres a child horizontally and pins its top to the layout's own top; GradientScreen uses it
 * for the topmost grid.
 */
package app.home.drawer

import androidx.constraintlayout.compose.ConstrainScope

object ParentEdgeConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
