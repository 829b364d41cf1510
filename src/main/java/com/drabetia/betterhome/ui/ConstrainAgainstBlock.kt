/*
 * Constraint block that spans the parent's width and runs from the parent's top down to the top of
 * a given reference, so the element fills the space above that reference.
 */
package com.drabetia.betterhome.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

class ConstrainAgainstBlock(private val reference: ConstrainedLayoutReference) :
    Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(reference.top)
        // Stretches the height to the gap between the parent's top and the reference's top, where
        // wrapping content would leave the element centered in that gap.
        constrainAs.height = Dimension.fillToConstraints
    }
}
