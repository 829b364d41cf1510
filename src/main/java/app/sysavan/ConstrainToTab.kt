package app.sysavan

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Centers the element horizontally in the parent and places its top below [tab].
 */
fun ConstrainScope.constrainToTab(tab: ConstrainedLayoutReference) {
    // Linking both start and end to the parent centers the element horizontally at the default
    // bias.
    linkTo(start = parent.start, end = parent.end)
    top.linkTo(tab.bottom)
}
