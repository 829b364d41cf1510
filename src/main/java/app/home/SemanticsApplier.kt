/*
 * Semantics block that sets the ConstraintLayout measurer as the node's design info provider. The
 * file-level suppressions let this code reach declarations that the ConstraintLayout library does
 * not make public, such as Measurer and designInfoProvider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class SemanticsApplier(
    private val measurer: Measurer,
) : kotlin.Function1<SemanticsPropertyReceiver, kotlin.Unit> {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.designInfoProvider = measurer
    }
}
