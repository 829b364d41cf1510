package app.tournament.ui

/**
 * Links three receiver anchors to constraintSet, which is captured at construction.
 */
class ConstraintsBlock(
    private val constraintSet: v2.f_2,
) : (v2.c_2) -> Unit {

    override fun invoke(c: v2.c_2) {
        v2.c_2.j_2.b(c.e_4, constraintSet.c)
        v2.c_2.j_2.b(c.h_4, constraintSet.f)
        v2.c_2.i_2.b(c.f_4, constraintSet.g)
    }
}
