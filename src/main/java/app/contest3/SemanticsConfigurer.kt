package app.contest3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Semantics block that stores [semanticsConfig] on the receiver.
class SemanticsConfigurer(private val semanticsConfig: v2.g0_2) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The config is fixed at construction; every call passes the same instance.
     */
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        v2.i0_2.a(semanticsPropertyReceiver, semanticsConfig)
    }
}
