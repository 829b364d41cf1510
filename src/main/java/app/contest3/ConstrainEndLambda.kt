/*
 * ConstraintLayout constraint that only links the composable's top to the reference's bottom,
 * leaving its horizontal position unconstrained.
 */
package app.contest3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainEndLambda(
    private val refs: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.run {
            this.top.linkTo(refs.bottom)
        }
    }
}
