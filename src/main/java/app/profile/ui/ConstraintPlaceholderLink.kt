/*
 * A ConstrainScope block that pins a child's bottom to its parent's bottom. ProfileSceneContent
 * uses it to place ProfileFooter.
 */
package app.profile.ui

import androidx.constraintlayout.compose.ConstrainScope


class ConstraintPlaceholderLink : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)

    }

    companion object {
        @JvmField
        val instance = ConstraintPlaceholderLink()
    }
}
