package app.contest3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Places the view between the end of the given reference and the parent's end, aligned to the parent's top.
class ConstrainCenterLinks(private val layoutRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    /**
     * With both start and end linked, the view is centered in the gap after the reference.
     */
    override fun invoke(
        constrainAs: ConstrainScope
    ) {
        constrainAs.start.linkTo(layoutRef.end)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
