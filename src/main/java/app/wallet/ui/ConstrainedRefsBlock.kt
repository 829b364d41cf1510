/*
 * A ConstraintLayout constraint block that pins an element to the parent's absolute right edge and
 * links its top and bottom to those of refs, which centers it vertically against that reference at
 * the default bias.
 */
package app.wallet.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainedRefsBlock(
    private val refs: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            absoluteRight.linkTo(parent.absoluteRight)
            top.linkTo(refs.top)
            bottom.linkTo(refs.bottom)
        }
    }
}
