/*
 * Behaves like ConstrainEndBlock: the returned block places the top edge under ref's bottom edge.
 */
package app.category.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun ConstrainStartBlock(ref: ConstrainedLayoutReference) =
    { constraintScope: ConstrainScope -> with(constraintScope) { top.linkTo(ref.bottom) } }
