package app.tournament.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsApplier2(private val semanticsProperty: v2.g0_2) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The stored property is applied to whichever receiver each call supplies.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        v2.i0_2.a(receiver, semanticsProperty)
    }
}
