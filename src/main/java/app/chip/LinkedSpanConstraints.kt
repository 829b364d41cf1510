package app.chip

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Start pinned to the parent start; Y spans from the bottom of [startRef]
 * to the top of [endRef].
 */
internal class LinkedSpanConstraints(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * With both vertical edges linked, the element is centered in the gap between the two refs
     * rather than stretched.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(startRef.bottom)
        constrainAs.bottom.linkTo(endRef.top)
    }
}
