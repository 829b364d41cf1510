/*
 * Constraint block that places a hint after a title and below an anchor, with its width filling
 * the space up to its end constraint.
 */
package app.home

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import app.account.EventsItem

class HintConstraintsLambda(
    private val titleRef: ConstrainedLayoutReference,
    private val iconRef: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val hintState: EventsItem,
    private val bottomRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val hint = hintState
        scope.start.linkTo(titleRef.end, 8.dp)
        scope.top.linkTo(iconRef, 8.dp)
        // With a null or blank applicableValueSource, the hint reaches the parent end with a 24dp
        // margin; otherwise it stops 8dp before bottomRef's start.
        scope.end.linkTo(
            if (hint.applicableValueSource.isNullOrBlank()) scope.parent.end else bottomRef.start,
            if (hint.applicableValueSource.isNullOrBlank()) 24.dp else 8.dp
        )
        scope.width = Dimension.fillToConstraints
    }
}
