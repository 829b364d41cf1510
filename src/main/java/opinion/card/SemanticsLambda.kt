/*
 * Semantics lambda of arity one that assigns the captured Measurer as the receiver's
 * designInfoProvider each time it is invoked.
 */
package opinion.card

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class SemanticsLambda(
    private val semanticsInfo: Measurer,
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(properties: SemanticsPropertyReceiver) {
        properties.designInfoProvider = semanticsInfo
    }

}
