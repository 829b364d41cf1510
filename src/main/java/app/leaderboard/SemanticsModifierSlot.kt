@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.leaderboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/** Publishes the constraint layout's measurer as design info in the semantics. */
internal class SemanticsModifierSlot(
    private val tag: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Sets the measurer as the design info provider.
     *
     * @param semantics Semantics property receiver of the layout.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Stores the measurer under the designInfoProvider semantics key, where readers of the
        // semantics tree can query the layout's design info.
        semantics.designInfoProvider = tag
    }
}
