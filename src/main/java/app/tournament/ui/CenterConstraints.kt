/*
 * Pins an element's absolute left and right edges to its parent's, which centres it horizontally.
 */
package app.tournament.ui

public val CenterConstraints: (androidx.constraintlayout.compose.ConstrainScope) -> Unit = { c ->
    val parent = c.parent
    c.absoluteLeft.linkTo(parent.absoluteLeft)
    c.absoluteRight.linkTo(parent.absoluteRight)
}
