package app.sysavan

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.Function1

/** Sits between the two horizontal anchors and from the bottom of the third anchor down to the parent's bottom. */
internal class ColumnConstraintBlock(
    private val startAnchor: ConstrainedLayoutReference,
    private val endAnchor: ConstrainedLayoutReference,
    private val barrierAnchor: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Linking both edges places it between the end of startAnchor and the start of endAnchor,
        // centred by the default bias.
        scope.linkTo(start = startAnchor.end, end = endAnchor.start)
        // The top is held 16dp below barrierAnchor's bottom, and the bottom is linked to the
        // parent's bottom.
        scope.linkTo(top = barrierAnchor.bottom, bottom = scope.parent.bottom, topMargin = 16.dp)
    }
}
