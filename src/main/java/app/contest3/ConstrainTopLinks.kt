package app.contest3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Places the view between the parent's start and the start of the given reference, aligned to the parent's top.
class ConstrainTopLinks(private val layoutRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    /**
     * With both start and end linked, the view is centered in the gap before the reference.
     */
    override fun invoke(
        constrainAs: ConstrainScope
    ) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(layoutRef.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
