package app.wallet.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constrains only scope.f_4 to parentRef.g; no other edge is linked.
 */
class ParentStartConstraint(
    private val parentRef: v2.f_2,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        v2.c_2.i_2.b(scope.f_4, parentRef.g)
    }
}
