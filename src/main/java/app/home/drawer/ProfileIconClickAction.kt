/*
 * Tracks the profile-icon tap, then launches the intent the payment finder builds for this context
 * with null arguments.
 */
package app.home.drawer

import android.content.Context
import com.drabetia.betterhome.ui.tube11.Tube11HomeViewModel

class ProfileIconClickAction(
    val viewModel: Tube11HomeViewModel,
    val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.analyticsGateway.trackScreen(
            "ProfileIconClicked"
        )
        context.startActivity(viewModel.gatewayPaymentFinder.buildIntentWithArgs(context, null))
    }
}
