package app.profile.ui

import app.registry.c_2

class ConstraintPlaceholderLink : Function1<c_2, Unit> {
    override fun invoke(constrainAs: c_2) {
        // Sets one link only: constrainAs.i to constrainAs.c_5.g.
        c_2.i_2.b(constrainAs.i, constrainAs.c_5.g)
    }

    companion object {
        @JvmField
        val instance = ConstraintPlaceholderLink()
    }
}
