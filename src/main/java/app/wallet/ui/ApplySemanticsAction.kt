/*
 * When invoked as a semantics lambda, sets the receiver's designInfoProvider to the
 * ConstraintLayout Measurer given at construction.
 */
package app.wallet.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.designInfoProvider

internal class ApplySemanticsAction(
    private val semanticsConfig: androidx.constraintlayout.compose.Measurer
) : Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = semanticsConfig
    }
}
