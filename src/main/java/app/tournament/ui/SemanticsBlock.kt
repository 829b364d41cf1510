package app.tournament.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Applies the captured semanticsProperties to each receiver it is invoked with.
 */
class SemanticsBlock(
    private val semanticsProperties: v2.g0_2,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(x: SemanticsPropertyReceiver) {
        v2.i0_2.a(x, semanticsProperties)
    }
}
