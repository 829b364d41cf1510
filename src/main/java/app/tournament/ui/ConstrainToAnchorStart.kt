/*
 * Links only the composable's top to the anchor's bottom, so it sits just below the anchor and no
 * horizontal constraint is set.
 */
package app.tournament.ui

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

class ConstrainToAnchorStart(private val anchor: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor.bottom)
    }
}
