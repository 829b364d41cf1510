/*
 * Constraint block that aligns an element vertically with the anchor. Its top sits 4 below the
 * anchor's top, its bottom matches the anchor's bottom, and its height stretches to fill the space
 * between.
 */
package app.category.ui

import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

class LinkConstraints(private val anchorRef: ConstrainedLayoutReference) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchorRef.top, 4.dp)
        scope.bottom.linkTo(anchorRef.bottom)
        scope.height = Dimension.fillToConstraints
    }
}
