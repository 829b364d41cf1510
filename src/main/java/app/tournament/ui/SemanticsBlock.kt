/*
 * Semantics block that stores the given Measurer as the node's designInfoProvider. The file-level
 * suppression lets this file reference that property and that type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tournament.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.designInfoProvider

internal class SemanticsBlock(
    private val semanticsProperties: androidx.constraintlayout.compose.Measurer,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(x: SemanticsPropertyReceiver) {
        x.designInfoProvider = semanticsProperties
    }
}
