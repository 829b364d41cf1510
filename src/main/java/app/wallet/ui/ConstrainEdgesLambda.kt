/*
 * Applies the same three parent links as ConstrainEdgesAltLambda: top to parent top, absolute left
 * to parent left and absolute right to parent right.
 */
package app.wallet.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainEdgesLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.absoluteLeft.linkTo(constrainScope.parent.absoluteLeft)
        constrainScope.absoluteRight.linkTo(constrainScope.parent.absoluteRight)
    }
}
