/*
 * A shared constraint block that pins a composable's top edge to its parent's top.
 */
package app.createteam.ui

import androidx.constraintlayout.compose.ConstrainScope

class ConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(ConstraintBlock: ConstrainScope) {
        ConstraintBlock.top.linkTo(ConstraintBlock.parent.top)
    }

    companion object {
        val Instance = ConstraintBlock()
    }
}
