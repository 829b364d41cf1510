/*
 * Constraint block that pins a child to the parent's top and centers it horizontally between the
 * parent's edges.
 */
package app.editprofile.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object FieldChainConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
