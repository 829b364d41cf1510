package app.sysavan

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Attaches the element's start to the parent's start and places its top below [tab].
 */
fun ConstrainScope.constrainTabStart(tab: ConstrainedLayoutReference) {
    // These are the same two links as constrainTabEnd in the other order, and the order does not
    // change the result.
    start.linkTo(parent.start)
    top.linkTo(tab.bottom)
}
