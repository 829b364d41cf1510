/*
 * Positions a layout child vertically in the gap between two siblings and horizontally over a
 * third; an instance is passed to constrainAs as its constraint block.
 */
package app.chip

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * General cross-axis span: Y from [startRef] to [endRef], X anchored to [anchorRef].
 */
internal class AnchoredSpanConstraints(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
    private val anchorRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Both horizontal edges link to the anchor's edges, so the child is centered on it.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(startRef.bottom)
        constrainAs.bottom.linkTo(endRef.top)
        constrainAs.start.linkTo(anchorRef.start)
        constrainAs.end.linkTo(anchorRef.end)
    }
}
