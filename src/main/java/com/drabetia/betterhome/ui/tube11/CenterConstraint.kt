/*
 * Centres a composable horizontally in the parent and rests its bottom on the parent's bottom
 * edge, with no state of its own.
 */
package com.drabetia.betterhome.ui.tube11

import androidx.constraintlayout.compose.ConstrainScope

object CenterConstraint : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(it.parent.start)
        it.end.linkTo(it.parent.end)
        it.bottom.linkTo(it.parent.bottom)
    }
}
