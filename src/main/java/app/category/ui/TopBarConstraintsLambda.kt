/*
 * Constraint block that pins a composable to the parent's top-end corner. As an object, one
 * instance serves every use.
 */
package app.category.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object TopBarConstraintsLambda : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
