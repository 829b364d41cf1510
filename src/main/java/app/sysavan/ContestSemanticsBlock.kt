/*
 * Applied as a semantics block, it stores the given Measurer in the node's designInfoProvider
 * property on each invocation.
 */
package app.sysavan

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.Function1

/** Exposes the layout's measurer as its design info provider. */
internal class ContestSemanticsBlock(
    private val info: Measurer,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = info
    }
}
