package app.createteam.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.registry.g0_2
import app.registry.i0_2

/**
 * Passes the receiver and captured state on to i0_2.a.
 */
class ApplySemanticsModifierAlt(private val state: g0_2) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        i0_2.a(receiver, state)
    }
}
