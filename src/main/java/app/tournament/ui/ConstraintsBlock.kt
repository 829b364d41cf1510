/*
 * Constraint block that places an element directly below the given reference. Its absolute left
 * and right edges are linked to the reference's, which centres it horizontally beneath it.
 */
package app.tournament.ui

class ConstraintsBlock(
    private val constraintSet: androidx.constraintlayout.compose.ConstrainedLayoutReference,
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {

    override fun invoke(c: androidx.constraintlayout.compose.ConstrainScope) {
        c.absoluteLeft.linkTo(constraintSet.absoluteLeft)
        c.absoluteRight.linkTo(constraintSet.absoluteRight)
        c.top.linkTo(constraintSet.bottom)
    }
}
