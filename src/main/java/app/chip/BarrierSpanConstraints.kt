package app.chip

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

/**
 * Y spans from the bottom of [startRef] to the top of [endRef]; X pinned on both sides
 * to the given vertical anchor.
 */
internal class BarrierSpanConstraints(
    private val chainRef: ConstraintLayoutBaseScope.VerticalAnchor,
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Linking start and end to the same anchor centers the element horizontally on that line;
     * vertically it centers between the two refs.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(chainRef)
        constrainAs.end.linkTo(chainRef)
        constrainAs.top.linkTo(startRef.bottom)
        constrainAs.bottom.linkTo(endRef.top)
    }
}
