/*
 * Constrains a child to the parent's full width, from the parent's top down to the anchor's top,
 * and stretches its height to fill that span; ZalveLixContent uses it to keep the list above its
 * button.
 */
package zalvelix

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstraintBlock(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(anchor.top)
        constrainAs.height = Dimension.fillToConstraints
    }
}
