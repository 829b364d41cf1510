/*
 * Sets the ConstraintLayout Measurer as the design-info provider of a semantics node. It is
 * packaged as a callable object so it can serve as a semantics block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tournament.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

// Measurer and designInfoProvider are published-internal API of constraintlayout-compose
internal class ApplySemanticsAction(val style: Measurer) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(properties: SemanticsPropertyReceiver) {
        properties.designInfoProvider = style

    }
}
