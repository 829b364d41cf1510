package app.leaderboard

import androidx.constraintlayout.compose.ConstrainScope

/** Spans the item between the parent's start and end edges and pins it to the parent's top. */
internal object CenterRowConstraints : (ConstrainScope) -> Unit {
    /**
     * Applies the constraints to the item.
     *
     * @param constrainAs Constraint scope used by the `ConstraintLayout`.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        // With both start and end linked to the parent, the item is centered horizontally between
        // the two edges.
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
