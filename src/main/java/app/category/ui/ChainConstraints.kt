/*
 * Constraint block that places the element's start at startRef's end and aligns its text baseline
 * with endRef's baseline; it sets no top or bottom link.
 */
package app.category.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChainConstraints(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(startRef.end)
        scope.baseline.linkTo(endRef.baseline)
    }
}
