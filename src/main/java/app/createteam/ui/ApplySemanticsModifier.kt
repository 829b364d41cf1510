/*
 * Semantics block that stores the given Measurer as the receiving node's designInfoProvider and
 * does nothing else.
 */
package app.createteam.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class ApplySemanticsModifier(private val state: Measurer) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = state
    }
}
