/*
 * Shows the details of one poll in a Compose screen and reacts to loading, error and spin-wheel
 * updates through the PollingDetailsCallbacks methods. On creation it reads the poll id from the
 * intent, asks the view model to fetch the details, and hands this activity to an observer, a
 * collector and a state handler. onIdle shows the full-screen loader; onEmpty and onSuccess hide
 * it. An error passed to onSuccess opens either a low-balance bottom sheet or a single-action
 * dialog. Picking an opinion opens another activity, and a qualifying result closes this one with
 * RESULT_OK.
 */
package com.drabetia.home.poll

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.error.ApiException2
import balance.BalanceUtils
import com.drabetia.home.poll.viewmodel.PollingViewModel
import app.dialog.LoaderView
import app.dialog.SingleActionDialogView
import app.account.ActivityType
import javax.inject.Inject
import kotlin.properties.Delegates
import app.lowbalance.LowBalanceBottomSheet
import app.util.NavUtils
import navigation.IntentFactory
import app.navigation3.ActivityIntentFactory
import polldetail.BasePollingDetailsActivity
import poll.detail.PollingDetailsCallbacks
import poll.detail.PollingDetailsCollector
import poll.detail.PollingDetailsScreen
import poll.detail.PollingDetailsViewStateObserver
import poll.detail.PollingStateHandler
import app.theme.AppTheme
import app.text.ViewUtils

class PollingDetailsActivity : BasePollingDetailsActivity(), PollingDetailsCallbacks {
    @Inject
    lateinit var pollDetailsNavigator: IntentFactory

    @Inject
    lateinit var melraFenFinder: ActivityIntentFactory

    lateinit var fullScreenLoader: LoaderView
    lateinit var singleActionDialogCard: SingleActionDialogView
    lateinit var pollingDetailsObserver: PollingDetailsViewStateObserver
    val viewModel by viewModels<PollingViewModel>()
    /**
     * Delegates.notNull makes any read before setContent assigns it throw IllegalStateException.
     */
    private var pollId: Int by Delegates.notNull()
    /**
     * Holds the index last picked in the screen; it is sent on as "selected_pos".
     */
    var selectedPosition = 0

    /**
     * Result code 300 and RESULT_OK both count as success, so this screen reports RESULT_OK to its
     * caller and closes.
     */
    private val placeFinderLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 300 || result.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }

    /**
     * A null error only hides the loader. The detail "BetterApp-604" opens the low-balance sheet,
     * and any other error opens a dialog with its title and message.
     */
    override fun onSuccess(error: ApiException2?) {
        hideLoader()
        error?.let { it ->
            if (it.errorDetail == "BetterApp-604") {
                //Handle low balance here
                val normalBottomSheet = LowBalanceBottomSheet()
                // Arguments are given a fresh Bundle first, so the !! on the next line cannot
                // fail.
                normalBottomSheet.arguments = Bundle()
                val normalBundle = normalBottomSheet.arguments!!
                normalBundle.putParcelable(
                    "BALANCE",
                    BalanceUtils.toBalance(
                        it.userMessage,
                        0.0f
                    )
                )
                normalBundle.putBoolean(
                    "IS_ONBOARDING_L1",
                    NavUtils.isOnboardingL1Category(viewModel.user.getUserCategory())
                )
                // Uses the sheet's own context, which is null once the sheet is detached; in that
                // case nothing is started.
                normalBottomSheet.onPrimaryAction = {
                    val context = normalBottomSheet.context
                    context?.startActivity(
                        viewModel.deeplinkEngine.buildIntent("btropn://topup")
                    )
                }
                normalBottomSheet.onSecondaryAction = {
                    viewModel.getSpinWheelOnLowBalance(ActivityType.POLL)
                }
                normalBottomSheet.show(
                    supportFragmentManager,
                    "LowBalanceBottomSheetFragment"
                )
            } else {
                singleActionDialogCard.show(
                    title = it.title, description = it.userMessage
                )
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All setup sits inside the composable content, so fullScreenLoader and
        // singleActionDialogCard must be assigned here before any callback that uses them runs.
        setContent {
            //get pollId from intent extras
            pollId = intent.getIntExtra("poll_id", 0)
            viewModel.fetchPollingDetails(pollId)
            singleActionDialogCard = SingleActionDialogView(this)
            fullScreenLoader = LoaderView(
                this,
                ViewUtils.getRootViewGroup(this)
            )
            pollingDetailsObserver = PollingDetailsViewStateObserver(this)
            viewModel.pollEvents.observe(this, pollingDetailsObserver)
            // launchWhenCreated runs the collector only while the lifecycle is at least CREATED.
            lifecycleScope.launchWhenCreated { PollingDetailsCollector(this@PollingDetailsActivity).collect() }
            viewModel.analyticsGateway.trackScreen("PollDetailsScreenLoaded")

            val handler = PollingStateHandler(this)
            viewModel.spinWheelStatus.observe(this) { handler.invoke(it) }
            AppTheme {
                // Picking an opinion stores its index and launches the next activity with both
                // values. For example, choosing index 2 on poll 15 sends poll_id=15 and
                // selected_pos=2.
                PollingDetailsScreen(
                    viewModel = viewModel,
                    onPlaceOpinionClicked = { selected ->
                        selectedPosition = selected
                        val bundle = Bundle().apply {
                            putInt("poll_id", pollId)
                            putInt("selected_pos", selectedPosition)
                        }
                        placeFinderLauncher.launch(
                            melraFenFinder.createIntent(
                                this@PollingDetailsActivity,
                                bundle
                            )
                        )
                    },
                    onBackPressed = { this@PollingDetailsActivity.finish() },
                )
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up button closes this activity without going to a parent screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows the loader; onEmpty and hideLoader are the calls that hide it again.
     */
    override fun onIdle() {
        fullScreenLoader.show()
    }

    override fun onEmpty() {
        fullScreenLoader.hide()
    }

    fun hideLoader() {
        fullScreenLoader.hide()
    }
}
