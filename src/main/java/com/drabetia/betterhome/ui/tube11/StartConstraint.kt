/*
 * Stretches a composable across the parent's full width and between the parent's top and the
 * anchor's top. Its width fills the constraints instead of wrapping its content.
 */
package com.drabetia.betterhome.ui.tube11

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class StartConstraint(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(it.parent.start)
        it.end.linkTo(it.parent.end)
        it.top.linkTo(it.parent.top)
        it.bottom.linkTo(anchor.top)
        it.width = Dimension.fillToConstraints
    }
}
