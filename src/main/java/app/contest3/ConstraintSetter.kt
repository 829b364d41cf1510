/*
 * Builds a reusable constraint block that can be passed as a ConstrainScope lambda, and it leaves
 * the bottom edge unconstrained.
 */
package app.contest3

import androidx.constraintlayout.compose.ConstrainScope

// Pins the start, end and top edges to the parent.
object ConstraintSetter : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            with(start) {
                with(parent) {
                    // Inside with(parent), this.start is the parent's anchor, while linkTo runs on
                    // the constrained item's own start anchor.
                    linkTo(this.start)
                }
            }
            with(end) {
                with(parent) {
                    linkTo(this.end)
                }
            }
            with(top) {
                with(parent) {
                    linkTo(this.top)
                }
            }
        }
    }
}
