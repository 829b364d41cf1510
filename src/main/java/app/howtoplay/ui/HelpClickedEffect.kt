/*
 * Sends one "HelpClicked" analytics event through the view model's gateway each time the effect is
 * run.
 */
package app.howtoplay.ui

import com.drabetia.tube11.howtoplay.Tube11HelpViewModel
import kotlinx.coroutines.CoroutineScope
import app.analytics2.trackEvent

class HelpClickedEffect(private val model: Tube11HelpViewModel): suspend (CoroutineScope) -> Unit{

    override suspend fun invoke(scope: CoroutineScope) {
        model.analyticsGateway.trackEvent("HelpClicked")
    }

}
