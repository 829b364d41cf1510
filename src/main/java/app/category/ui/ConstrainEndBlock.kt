/*
 * Returns a constraint block that links the top edge to the bottom of ref.
 */
package app.category.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun ConstrainEndBlock(ref: ConstrainedLayoutReference) =
    { c: ConstrainScope -> with(c) { top.linkTo(ref.bottom) } }
