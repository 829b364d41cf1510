/*
 * A ConstrainScope block that adds no constraints. ProfileSceneContent passes it for the Column's
 * ref.
 */
package app.profile.ui

import androidx.constraintlayout.compose.ConstrainScope


class NoOpConstraintBlock : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
    }

    companion object {
        @JvmField
        val instance = NoOpConstraintBlock()
    }
}
