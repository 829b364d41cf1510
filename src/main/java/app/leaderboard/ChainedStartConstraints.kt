package app.leaderboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Places the item between the parent's start edge and the start of [chainRef], pinned to the parent's top. */
internal class ChainedStartConstraints(
    private val chainRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Applies start constraints to the item.
     *
     * @param constrainAs Constraint scope used by the `ConstraintLayout`.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        // With both sides linked, the item is centered in the gap between the parent's start and
        // the start of the reference.
        constrainAs.end.linkTo(chainRef.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
