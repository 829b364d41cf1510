/*
 * Constraint block that puts an element after aboveRef's end and below bottomAnchor, each with an
 * 8 margin. It links the element's end to either the parent's end or imageRef's start. Its width
 * then fills the space between its horizontal links.
 */
package app.category.ui

import app.category2.CategoryEventModel
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

class ConstraintsBlock(
    private val aboveRef: ConstrainedLayoutReference,
    private val bottomAnchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val event: CategoryEventModel,
    private val imageRef: ConstrainedLayoutReference,
) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val top = scope.start
        val topAnchor = aboveRef.end
        val margin = 8.dp
        top.linkTo(topAnchor, margin)
        scope.top.linkTo(bottomAnchor, margin)
        val start = scope.end
        // Without an image the block starts at the parent edge, otherwise next to the image
        val startAnchor = if (event.imageUrl.isNullOrBlank()) scope.parent.end else imageRef.start
        // For example, a null or blank imageUrl gives the parent's end with 24, while a non-blank
        // one gives imageRef's start with 8.
        start.linkTo(startAnchor, if (event.imageUrl.isNullOrBlank()) 24.dp else margin)
        scope.width = Dimension.fillToConstraints
    }
}
