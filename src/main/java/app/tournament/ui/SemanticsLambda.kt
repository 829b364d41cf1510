package app.tournament.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda
import app.registry.g0_2
import app.registry.i0_2

class SemanticsLambda(
    private val semanticsConfig: g0_2
) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    /**
     * Applies the same semanticsConfig to every receiver; it is fixed at construction.
     */
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        i0_2.a(receiver, semanticsConfig)
    }
}
