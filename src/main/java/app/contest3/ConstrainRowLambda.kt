/*
 * Pins a composable to the parent's end and links its top and bottom to the reference's, which
 * centres it vertically against that reference.
 */
package app.contest3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainRowLambda(
    private val refs: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.run {
            end.linkTo(parent.end)
            top.linkTo(refs.top)
            bottom.linkTo(refs.bottom)
        }
    }
}
