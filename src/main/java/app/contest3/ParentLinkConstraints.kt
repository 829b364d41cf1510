/*
 * Stateless constraint that anchors a composable to its parent's top-start corner; one shared
 * object serves every use.
 */
package app.contest3

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentLinkConstraints : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.run {
            start.linkTo(parent.start)
            this.top.linkTo(this@run.parent.top)
        }
    }
}
