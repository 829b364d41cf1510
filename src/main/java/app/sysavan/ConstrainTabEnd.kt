package app.sysavan

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the element's top below [tab] and its start at the parent's start.
 */
fun ConstrainScope.constrainTabEnd(tab: ConstrainedLayoutReference) {
    // Only the start edge is linked to the parent. The end stays free, so the element sits at the
    // start side.
    top.linkTo(tab.bottom)
    start.linkTo(parent.start)
}
