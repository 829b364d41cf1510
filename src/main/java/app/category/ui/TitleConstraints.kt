package app.category.ui

import kotlin.jvm.internal.Lambda

object TitleConstraints : Lambda<Unit>(1), (v2.c_2) -> Unit {
    override fun invoke(scope: v2.c_2) {
        // Anchored only to parent refs, so no references need to be captured.
        v2.c_2.j_2.b(scope.g_4, scope.c_5.e)
        v2.c_2.i_2.b(scope.f_4, scope.c_5.d)
    }
}
