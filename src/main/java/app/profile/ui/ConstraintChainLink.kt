/*
 * Constrains a child to span its parent's width and sit on the bottom edge of refs.
 */
package app.profile.ui

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

class ConstraintChainLink(val refs: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.absoluteLeft.linkTo(constrainAs.parent.absoluteLeft)
        constrainAs.absoluteRight.linkTo(constrainAs.parent.absoluteRight)

        // Because top and bottom both link to refs.bottom, the child is centred on that edge.
        constrainAs.top.linkTo(refs.bottom)
        constrainAs.bottom.linkTo(refs.bottom)

    }
}
