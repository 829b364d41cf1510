/*
 * Returns a constraint block that pins the top edge to the parent's top.
 */
package app.category.ui

import androidx.constraintlayout.compose.ConstrainScope

internal fun ConstrainTopBlock() =
    { constraintScope: ConstrainScope -> with(constraintScope) { top.linkTo(parent.top) } }
