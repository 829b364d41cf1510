package poll.detail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class SemanticsTagLambda(
    private val tag: v2.g0_2
) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Passes the receiver and the stored tag to v2.i0_2.a.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        v2.i0_2.a(receiver, tag)
    }
}
