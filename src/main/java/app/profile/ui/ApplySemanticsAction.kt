/*
 * Sets the given Measurer as the semantics node's designInfoProvider, as a block run on a
 * SemanticsPropertyReceiver.
 */
package app.profile.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class ApplySemanticsAction(val constraintRef: Measurer) :
    Function1<SemanticsPropertyReceiver, Unit>
{
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = constraintRef

    }
}
