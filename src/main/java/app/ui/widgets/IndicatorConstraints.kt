/*
 * Places an element just right of the given reference's end edge and centres it vertically within
 * the parent.
 */
package app.ui.widgets

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class IndicatorConstraints(private val title: ConstrainedLayoutReference) : (ConstrainScope) -> Unit  {
    override fun invoke(scope: ConstrainScope) {
        scope.absoluteLeft.linkTo(title.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
