/*
 * A ConstrainScope block that pins a child's top edge to its parent's top, shared through one
 * stateless instance.
 */
package app.profile.ui

import androidx.constraintlayout.compose.ConstrainScope


class ConstraintAnchorLink : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)

    }

    companion object {
        @JvmField
        val instance = ConstraintAnchorLink()
    }
}
