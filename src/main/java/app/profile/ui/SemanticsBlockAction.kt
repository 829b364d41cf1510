/*
 * Semantics block that stores the given Measurer as the node's designInfoProvider.
 * ProfileSceneContent applies it to the inner ConstraintLayout.
 */
package app.profile.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class SemanticsBlockAction(val constraintRef: Measurer) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = constraintRef

    }
}
