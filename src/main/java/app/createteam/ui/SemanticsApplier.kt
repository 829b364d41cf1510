/*
 * Sets the held Measurer as the designInfoProvider semantics property; CreateTeamStateContent
 * applies it through Modifier.semantics on its layout.
 */
package app.createteam.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class SemanticsApplier(private val modifier: Measurer) : Function1<SemanticsPropertyReceiver, Unit> {
    public override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = modifier
    }
}
