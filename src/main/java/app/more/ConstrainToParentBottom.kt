/*
 * Pins a composable's bottom edge to its parent's bottom, which ItemRowContent uses for the row
 * divider.
 */
package app.more

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToParentBottom : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
