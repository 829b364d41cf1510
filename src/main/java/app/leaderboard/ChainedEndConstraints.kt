package app.leaderboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Places the item between the end of [chainRef] and the parent's end edge, pinned to the parent's top. */
internal class ChainedEndConstraints(
    private val chainRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Applies end constraints to the item.
     *
     * @param constrainAs Constraint scope used by the `ConstraintLayout`.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        // With both sides linked, the item is centered in the gap between the end of the reference
        // and the parent's end.
        constrainAs.start.linkTo(chainRef.end)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
