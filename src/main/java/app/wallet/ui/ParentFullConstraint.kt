package app.wallet.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Like ParentEdgesConstraint, but also links cs.i to parentRef.g besides f_4.
 */
class ParentFullConstraint(
    private val parentRef: v2.f_2,
) : (ConstrainScope) -> Unit {
    override fun invoke(cs: ConstrainScope) {
        v2.c_2.j_2.b(cs.e_4, cs.c_5.c)
        v2.c_2.j_2.b(cs.h_4, cs.c_5.f)
        v2.c_2.i_2.b(cs.f_4, parentRef.g)
        v2.c_2.i_2.b(cs.i, parentRef.g)
    }
}
