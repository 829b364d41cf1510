/*
 * Centres the element horizontally between the parent's edges and links its top to the anchor's
 * bottom with no margin; its actual width depends on its own modifiers.
 */
package app.sysavan

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.Function1

/** Spans the parent's width and sits below the anchor. */
internal class PriceLabelConstraintBlock(
    private val anchor: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val ref = scope.parent
        scope.linkTo(start = ref.start, end = ref.end)
        scope.top.linkTo(anchor.bottom)
    }
}
