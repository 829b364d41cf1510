package app.profile.ui

import androidx.constraintlayout.compose.ConstrainScope as c_2


/**
 * Adds no constraint links; one shared instance serves every caller.
 */
class NoOpConstraintBlock : Function1<c_2, Unit> {
    override fun invoke(constrainAs: c_2) {
    }

    companion object {
        @JvmField
        val instance = NoOpConstraintBlock()
    }
}
