/*
 * Acts as a click action. It asks the view model's gatewayPaymentFinder for an intent built with
 * an empty Bundle and starts that intent from the given context.
 */
package app.tournament.ui

import android.content.Context
import android.os.Bundle
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel

class OpenShareIntentAction(private val viewModel: TournamentViewModel, private val context: Context) :
    Function0<Unit> {
    override fun invoke() {
        context.startActivity(viewModel.gatewayPaymentFinder.buildIntentWithArgs(context, Bundle(0)))
    }
}
