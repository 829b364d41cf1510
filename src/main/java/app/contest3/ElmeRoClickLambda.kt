/*
 * Click handler that launches ElmeRoActivity through the supplied result launcher. It reads the
 * contest state from the view model at click time, not at construction, and builds the intent from
 * that state's league, the view model's contest id and the fee and codes passed in.
 */
package app.contest3

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.contest.model.ZalroNexModel
import result.UiState as ViewState
import com.drabetia.tube11.zalronex.ZalroNexViewModel
import com.drabetia.tube11.elmero.ElmeRoActivity

internal class ElmeRoClickLambda(
    private val couponCode: String?,
    private val promoCode: String?,
    private val viewModel: ZalroNexViewModel,
    private val activity: Activity,
    private val entryFee: String,
    private val joinChallengeLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : () -> Unit {
    override fun invoke() {
        val zalroNexResponse: ViewState<ZalroNexModel> =
            viewModel.zalroNexState.value
        // Throws IllegalStateException if clicked before contest details are loaded; the league
        // comes from that state.
        check(zalroNexResponse is ViewState.Content) { "Tried to access the league data before fetching the contest details." }

        // A null promoCode becomes an empty string and is sent as the discounted entry fee, while
        // couponCode goes in as the usable promo unchanged and may be null; shouldSelectTeam is
        // always false here.
        joinChallengeLauncher.launch(
            ElmeRoActivity.newIntent(
                context = activity,
                league = zalroNexResponse.data.getLeague(),
                contestID = viewModel.contestId,
                entryFee = entryFee,
                usablePromo = couponCode,
                shouldSelectTeam = false,
                discountedEntryFee = promoCode.orEmpty()
            )
        )
    }
}
