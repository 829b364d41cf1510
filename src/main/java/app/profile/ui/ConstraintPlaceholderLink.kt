package app.profile.ui

import androidx.constraintlayout.compose.ConstrainScope as c_2


class ConstraintPlaceholderLink : Function1<c_2, Unit> {
    override fun invoke(constrainAs: c_2) {
        // Sets one link only: constrainAs.i to constrainAs.c_5.g.
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)

    }

    companion object {
        @JvmField
        val instance = ConstraintPlaceholderLink()
    }
}
