/*
 * Semantics block that publishes the given Measurer as the node's design info provider. The
 * suppression lets this file reference constraintlayout members that are not normally visible
 * outside their module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tournament.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class SemanticsLambda(
    private val semanticsConfig: Measurer
) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = semanticsConfig
    }
}
