/*
 * Constraint block that pins a composable to the parent's bottom and links both absolute sides to
 * the parent's sides.
 */
package com.drabetia.betterhome.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainAsBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.absoluteLeft.linkTo(scope.parent.absoluteLeft)
        scope.absoluteRight.linkTo(scope.parent.absoluteRight)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
