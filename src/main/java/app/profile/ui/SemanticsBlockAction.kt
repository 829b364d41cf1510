package app.profile.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as x_2
import androidx.constraintlayout.compose.Measurer as g0_2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Passes each semantics receiver together with constraintRef to i0_2.a.
 */
class SemanticsBlockAction(val constraintRef: g0_2) : Function1<x_2, Unit> {

    override fun invoke(semantics: x_2) {
        semantics.designInfoProvider = constraintRef

    }
}
