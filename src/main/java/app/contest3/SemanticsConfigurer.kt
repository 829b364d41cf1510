/*
 * Wraps a Measurer in a callback that stores it as the designInfoProvider semantics property on
 * whatever receiver it is given.
 */
package app.contest3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

// Semantics block that stores [semanticsConfig] on the receiver.
class SemanticsConfigurer(private val semanticsConfig: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // Each call replaces any earlier designInfoProvider value on that receiver.
        semanticsPropertyReceiver.designInfoProvider = semanticsConfig
    }
}
