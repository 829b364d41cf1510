/*
 * Constraint block for the payment method list: it starts below the referenced action composable,
 * ends at the parent's bottom and stretches its height to fill that gap.
 */
package app.payments.inject

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainEndLayout(private val action: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(action.bottom)
            bottom.linkTo(parent.bottom)
            // fillToConstraints makes the height the distance between the two vertical links
            // instead of the content's own height; no start or end link is set, so the caller's
            // modifier decides the width.
            height = Dimension.fillToConstraints
        }
    }
}
