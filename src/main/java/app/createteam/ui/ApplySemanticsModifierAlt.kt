package app.createteam.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer as g0_2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Passes the receiver and captured state on to i0_2.a.
 */
class ApplySemanticsModifierAlt(private val state: g0_2) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = state
    }
}
