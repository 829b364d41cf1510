package app.category.ui

import kotlin.jvm.internal.Lambda

class CenterConstraints(private val anchorRef: v2.f_2) : Lambda<Unit>(1), (v2.c_2) -> Unit {
    override fun invoke(scope: v2.c_2) {
        // e_4 and h_4 link to parent refs c and f; f_4 links to anchorRef.g.
        v2.c_2.j_2.b(scope.e_4, scope.c_5.c)
        v2.c_2.j_2.b(scope.h_4, scope.c_5.f)
        v2.c_2.i_2.b(scope.f_4, anchorRef.g)
    }
}
