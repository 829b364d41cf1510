package app.profile.ui

import androidx.constraintlayout.compose.ConstrainScope as c_2


class ConstraintAnchorLink : Function1<c_2, Unit> {
    override fun invoke(constrainAs: c_2) {
        // Sets one link only: constrainAs.f_4 to constrainAs.c_5.d.
        constrainAs.top.linkTo(constrainAs.parent.top)

    }

    companion object {
        @JvmField
        val instance = ConstraintAnchorLink()
    }
}
