/*
 * Semantics block that publishes the measurer as the layout's design info provider; the file-level
 * suppression silences the compiler's visibility errors for these ConstraintLayout references.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tournament2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class SemanticsLambda(private val measurer: Measurer) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
