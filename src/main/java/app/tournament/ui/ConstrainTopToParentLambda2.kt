/*
 * Links a composable's bottom to the parent's bottom and its start to the end of refs, with no
 * margins; its top is left unconstrained.
 */
package app.tournament.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

class ConstrainTopToParentLambda2(private val refs: ConstrainedLayoutReference) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(refs.end)
    }
}
