package app.wallet.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics lambda that hands the receiver and the held config to v2.i0_2.a.
 */
internal class ApplySemanticsAction(
    private val semanticsConfig: v2.g0_2
) : Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        v2.i0_2.a(semantics, semanticsConfig)
    }
}
