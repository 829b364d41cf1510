/*
 * Constrains a composable's top, absolute left and absolute right edges to the matching edges of
 * its parent, for use as a constraint block.
 */
package app.wallet.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainEdgesAltLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.absoluteLeft.linkTo(constrainScope.parent.absoluteLeft)
        constrainScope.absoluteRight.linkTo(constrainScope.parent.absoluteRight)
    }
}
