/*
 * Semantics block that sets the given ConstraintLayout Measurer as the receiver's
 * designInfoProvider each time the block runs.
 */
package app.editprofile.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.designInfoProvider

internal class ApplySemantics(
    private val semanticsProperties: androidx.constraintlayout.compose.Measurer,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = semanticsProperties
    }
}
