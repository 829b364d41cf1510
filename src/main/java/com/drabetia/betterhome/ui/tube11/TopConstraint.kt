/*
 * Stretches a composable across the parent's width and between a point 120 dp below the parent's
 * top and the anchor's top. Its width fills the space between start and end.
 */
package com.drabetia.betterhome.ui.tube11

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TopConstraint(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(it.parent.start)
        it.end.linkTo(it.parent.end)
        it.top.linkTo(it.parent.top, 120.dp)
        it.bottom.linkTo(anchor.top)
        it.width = Dimension.fillToConstraints
    }
}
