/*
 * Collects the view model's poll-detail state while the activity is at least CREATED and updates
 * the screen. On an error it hides the loader and shows either a low-balance top-up sheet or a
 * one-button dialog. On success it hides the loader, and on an empty state it shows the
 * full-screen loader. collect suspends for as long as collection runs, so it must be called from a
 * coroutine.
 */
package poll.detail

import android.os.Bundle
import balance.BalanceUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.lowbalance.LowBalanceBottomSheet
import com.drabetia.home.poll.PollingDetailsActivity
import result.UiState as ViewState

class PollingDetailsCollector(private val activity: PollingDetailsActivity) {

    suspend fun collect() {
        activity.viewModel.pollDetail.flowWithLifecycle(
            activity.lifecycle,
            Lifecycle.State.CREATED
        ).collect {
            when (it) {
                is ViewState.Error -> {
                    activity.hideLoader()
                    val error = it.error
                    // Only this error code opens the low-balance sheet; every other code goes to
                    // the generic dialog.
                    if (error.errorCode == "BetterApp-604") {
                        val bottomSheet = LowBalanceBottomSheet()
                        // The primary action is wired before show, so the sheet's main button
                        // opens top-up.
                        bottomSheet.onPrimaryAction = TopUpSheetAction(bottomSheet, activity)
                        // Arguments are attached before show, while the fragment is not yet added.
                        bottomSheet.arguments = Bundle()
                        bottomSheet.arguments!!.putParcelable(
                            "BALANCE",
                            BalanceUtils.toBalance(error.message, 0.0f)
                        )
                        bottomSheet.show(
                            activity.supportFragmentManager,
                            "LowBalanceBottomSheetFragment"
                        )
                    } else {
                        activity.singleActionDialogCard.show(
                            title = error.errorTitle,
                            description = error.message
                        )
                    }
                }
                is ViewState.Success -> {
                    activity.hideLoader()
                    val pollingDetailModel = it.data
                }
                is ViewState.Empty -> {
                    // An empty state is treated as still loading.
                    activity.fullScreenLoader.show()
                }
                else -> Unit
            }
        }
    }

}
