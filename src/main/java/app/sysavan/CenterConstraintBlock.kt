package app.sysavan

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.Function1

/** Runs from the parent's start to the anchor's start and centres vertically on the anchor. */
internal class CenterConstraintBlock(
    private val anchor: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // With both horizontal sides linked and the default bias, it is centred between the
        // parent's start and the anchor's start.
        scope.linkTo(start = scope.parent.start, end = anchor.start)
        // The top and bottom both go to the anchor, so its vertical centre lines up with the
        // anchor's whatever the two heights are.
        scope.linkTo(top = anchor.top, bottom = anchor.bottom)
    }
}
