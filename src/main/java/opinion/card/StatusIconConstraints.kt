package opinion.card

import kotlin.jvm.internal.Lambda
import app.registry.c_2
import app.registry.f_2

internal class StatusIconConstraints(
    private val targetRef: f_2,
) : Lambda<Unit>(1), Function1<c_2, Unit> {
    /**
     * Two links: scope.f_4 to targetRef.g, and scope.g_4 to scope.c_5.e.
     */
    override fun invoke(scope: c_2) {
        c_2.i_2.b(scope.f_4, targetRef.g)
        c_2.j_2.b(scope.g_4, scope.c_5.e)
    }
}
