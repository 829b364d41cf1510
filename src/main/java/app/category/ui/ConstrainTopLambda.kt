/*
 * Constraint block that pins a composable to the parent's start and sets its top under anchorRef
 * and its bottom on the parent's bottom, so it sits between the two.
 */
package app.category.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainTopLambda(private val anchorRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            top.linkTo(anchorRef.bottom)
            bottom.linkTo(parent.bottom)
        }
    }
}
