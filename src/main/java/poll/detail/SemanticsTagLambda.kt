/*
 * Semantics block that sets the given ConstraintLayout Measurer as the node's designInfoProvider,
 * which exposes layout design information through semantics.
 */
package poll.detail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.designInfoProvider

internal class SemanticsTagLambda(
    private val tag: androidx.constraintlayout.compose.Measurer
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = tag
    }
}
