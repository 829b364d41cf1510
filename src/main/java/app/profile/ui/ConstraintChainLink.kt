package app.profile.ui

import app.registry.f_2
import app.registry.c_2

class ConstraintChainLink(val refs: f_2) : Function1<c_2, Unit> {
    override fun invoke(constrainAs: c_2) {
        // Sets e_4 and h_4 from c_5, then ties f_4 and i to refs.g.
        c_2.j_2.b(constrainAs.e_4, constrainAs.c_5.c)
        c_2.j_2.b(constrainAs.h_4, constrainAs.c_5.f)

        c_2.i_2.b(constrainAs.f_4, refs.g)
        c_2.i_2.b(constrainAs.i, refs.g)
    }
}
