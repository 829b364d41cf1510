/*
 * Constraint block that places a composable directly below startRef, with its start edge at
 * endRef's end, for use with ConstraintLayout's constrainAs.
 */
package app.category.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainPairLambda(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(startRef.bottom)
            start.linkTo(endRef.end)
        }
    }
}
