package app.missions.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.registry.g0_2
import app.registry.i0_2

/**
 * Semantics block; every invocation passes the receiver and stored properties to i0_2.a.
 */
internal class SemanticsBlock(val properties: g0_2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        i0_2.a(receiver, properties)
    }
}
