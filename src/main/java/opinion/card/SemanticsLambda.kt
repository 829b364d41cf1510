package opinion.card

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as x_2
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.Measurer as g0_2
import androidx.constraintlayout.compose.designInfoProvider

internal class SemanticsLambda(
    private val semanticsInfo: g0_2,
) : Lambda<Unit>(1), Function1<x_2, Unit> {
    /**
     * Hands every properties call to i0_2.a with the same semanticsInfo.
     */
    override fun invoke(properties: x_2) {
        properties.designInfoProvider = semanticsInfo
    }

}
