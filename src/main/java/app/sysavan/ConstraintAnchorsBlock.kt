package app.sysavan

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Function1

/** Pins the start and top edges to the parent. */
internal object ConstraintAnchorsBlock : Function1<ConstrainScope, Unit> {
    /**
     * Only the start and top edges are linked, so the element sits in the parent's top-start
     * corner and takes its size from its content.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
    }
}
