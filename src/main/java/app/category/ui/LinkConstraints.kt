package app.category.ui

import kotlin.jvm.internal.Lambda

/**
 * Places f_4 4 away from anchorRef.d and ties i to anchorRef.g.
 */
class LinkConstraints(private val anchorRef: v2.f_2) : Lambda<Unit>(1), (v2.c_2) -> Unit {
    override fun invoke(scope: v2.c_2) {
        scope.f_4.a(anchorRef.d, 4f)
        v2.c_2.i_2.b(scope.i, anchorRef.g)
        scope.c(v2.b0_2(v2.z_2.m))
    }
}
