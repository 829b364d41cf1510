/*
 * A ConstraintLayout constraint block that places an element against the parent's end and against
 * another layout reference.
 */
package app.banner

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class Tube11ConstrainTopBlock(private val layoutRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        // The end edge sits 32dp in from the parent's end, and top and bottom both link to
        // layoutRef, which centres the element vertically against that reference.
        constrainScope.end.linkTo(constrainScope.parent.end, 32.dp)
        constrainScope.top.linkTo(layoutRef.top)
        constrainScope.bottom.linkTo(layoutRef.bottom)
    }
}
