@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tournament.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.Measurer as g0_2
import androidx.constraintlayout.compose.designInfoProvider

internal class SemanticsLambda(
    private val semanticsConfig: g0_2
) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    /**
     * Applies the same semanticsConfig to every receiver; it is fixed at construction.
     */
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = semanticsConfig
    }
}
