package app.profile.ui

import app.registry.c_2

class ConstraintAnchorLink : Function1<c_2, Unit> {
    override fun invoke(constrainAs: c_2) {
        // Sets one link only: constrainAs.f_4 to constrainAs.c_5.d.
        c_2.i_2.b(constrainAs.f_4, constrainAs.c_5.d)
    }

    companion object {
        @JvmField
        val instance = ConstraintAnchorLink()
    }
}
