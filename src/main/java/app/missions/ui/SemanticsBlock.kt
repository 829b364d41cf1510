@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.missions.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Semantics block; every invocation passes the receiver and stored properties to designInfoProvider.
 */
internal class SemanticsBlock(val properties: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = properties
    }
}
