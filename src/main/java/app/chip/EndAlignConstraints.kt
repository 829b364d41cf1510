package app.chip

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Right side alignment: X anchored to parent end, Y spans between refs.
 */
internal class EndAlignConstraints(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * With no start link, the element hugs the parent end; with both vertical links it centers in
     * the gap.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(startRef.bottom)
        constrainAs.bottom.linkTo(endRef.top)
    }
}
