/*
 * Opens the payment screen built by the view model's gateway finder, with the
 * IS_TOP_UP_TO_UNLOCK_EVENT extra set to true.
 */
package app.tournament.ui

import android.content.Context
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel
import kotlin.jvm.internal.Lambda

class TopUpUnlockLauncher(
    private val context: Context?,
    private val viewModel: TournamentViewModel
) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        // A null context throws NullPointerException here, before any intent is built.
        val ctx = context!!
        ctx.startActivity(
            viewModel.gatewayPaymentFinder.buildIntent(ctx)
                .putExtra("IS_TOP_UP_TO_UNLOCK_EVENT", true)
        )
    }
}
