/*
 * Pins a composable's end edge to the parent's end and its bottom edge against the top of the
 * anchor reference.
 */
package com.drabetia.betterhome.ui.tube11

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BottomConstraint(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.end.linkTo(it.parent.end)
        it.bottom.linkTo(anchor.top)
    }
}
