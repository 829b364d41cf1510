package opinion.card

import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.ConstrainScope as c_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as f_2

internal class StatusIconConstraints(
    private val targetRef: f_2,
) : Lambda<Unit>(1), Function1<c_2, Unit> {
    /**
     * Two links: scope.f_4 to targetRef.g, and scope.g_4 to scope.c_5.e.
     */
    override fun invoke(scope: c_2) {
        scope.top.linkTo(targetRef.bottom)
        scope.end.linkTo(scope.parent.end)
    }
}
