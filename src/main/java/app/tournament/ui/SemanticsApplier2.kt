/*
 * Sets the given constraint layout Measurer as the design info provider on a semantics receiver.
 * The suppression lets this file reach a property that is not normally visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tournament.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.designInfoProvider

internal class SemanticsApplier2(private val semanticsProperty: androidx.constraintlayout.compose.Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = semanticsProperty
    }
}
