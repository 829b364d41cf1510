/*
 * Sets the designInfoProvider semantics property on the receiver to the ConstraintLayout Measurer
 * held in layoutId, for use as a semantics block.
 */
package app.sysavan

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class TeamLayoutIdSemantics(val layoutId: Measurer) :
    Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.designInfoProvider = layoutId
    }
}
