/*
 * Writes the ConstraintLayout measurer into a node's semantics as its design-info provider, which
 * exposes it through the semantics tree.
 */
package app.wallet.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.internal.Lambda

@Suppress("FunctionName", "kotlin:S100")
class SemanticsBlock(private val measurer: androidx.constraintlayout.compose.Measurer) : Lambda<Unit>(1),
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
