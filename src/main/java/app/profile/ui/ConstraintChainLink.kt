package app.profile.ui

import androidx.constraintlayout.compose.ConstrainedLayoutReference as f_2
import androidx.constraintlayout.compose.ConstrainScope as c_2

class ConstraintChainLink(val refs: f_2) : Function1<c_2, Unit> {
    override fun invoke(constrainAs: c_2) {
        // Sets e_4 and h_4 from c_5, then ties f_4 and i to refs.g.
        constrainAs.absoluteLeft.linkTo(constrainAs.parent.absoluteLeft)
        constrainAs.absoluteRight.linkTo(constrainAs.parent.absoluteRight)

        constrainAs.top.linkTo(refs.bottom)
        constrainAs.bottom.linkTo(refs.bottom)

    }
}
