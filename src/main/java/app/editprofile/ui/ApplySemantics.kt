package app.editprofile.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class ApplySemantics(
    private val semanticsProperties: v2.g0_2,
) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Forwards the receiver and the stored properties to a single helper call.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        v2.i0_2.a(receiver, semanticsProperties)
    }
}
