package app.wallet.ui

import androidx.constraintlayout.compose.ConstrainScope

class ParentEdgesConstraint(
    private val parentRef: v2.f_2,
) : (ConstrainScope) -> Unit {
    /**
     * Links e_4 and h_4 to the scope's own c_5 anchors, then f_4 to parentRef.g.
     */
    override fun invoke(scope: ConstrainScope) {
        v2.c_2.j_2.b(scope.e_4, scope.c_5.c)
        v2.c_2.j_2.b(scope.h_4, scope.c_5.f)
        v2.c_2.i_2.b(scope.f_4, parentRef.g)
    }
}
