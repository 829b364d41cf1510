/*
 * A constraint block that picks where an element's top attaches from a shared Boolean state: below
 * startRef while the state is true, otherwise below endRef.
 */
package app.wallet.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstraintsByState(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
    private val expandedState: MutableState<Boolean>
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // The state is read each time the block runs rather than captured at construction, so
            // the chosen anchor follows the current value.
            if (expandedState.value) top.linkTo(startRef.bottom)
            else top.linkTo(endRef.bottom)
        }
    }
}
