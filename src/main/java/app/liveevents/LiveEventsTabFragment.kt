/*
 * Shows one category's live events in a recycler, optionally preceded by a banner strip, and
 * routes taps to event, poll and tournament screens. onViewCreated builds a ConcatAdapter from
 * arguments and the shared activity view model, and onItemAction starts screens with request codes
 * that onActivityResult later matches to switch tabs, refresh prices or schedule a hint. The hint
 * runs later through mainHandler, which onCreateView creates and onDestroyView clears of pending
 * work. The two click-target views arrive through onClickTargets, and the circle and other-target
 * callbacks click them.
 */
package app.liveevents

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.banners.BannerList
import app.contest2.ContestStatus
import app.events.BannerAdapter
import app.events.EventItemClickListener
import app.events.EventKind
import app.events.list.EventsAdapter
import app.intent.BundleIntentFactory
import app.showcase.ShowcaseListener
import app.config.ConfigProvider
import app.events.ui.ButtonsViewHolder
import app.events.NestedEventsViewHolder
import app.home3.EventClickedAnalytics as EventClickedEvent
import app.home3.PollClickedAnalytics as PollClickedEvent
import app.ui.SpinWheelDialogState
import app.ui.binding2.HomeFragmentRecyclerBinding
import com.drabetia.common.model.BannerResponse
import com.drabetia.home.bottom_tab_home.HomeContainerActivity
import com.drabetia.home.bottom_tab_live_events.LiveEventsContainerFragment
import com.drabetia.home.bottom_tab_live_events.LiveEventsContainerViewModel
import com.drabetia.home.poll.PollingDetailsActivity
import com.drabetia.prod.R
import javax.inject.Inject
import opinion.models.LiveEvents

class LiveEventsTabFragment : InjectableActivity(), EventItemClickListener, ViewPairListener,
    ShowcaseListener {
    companion object {
        private const val NO_RESULT_CODE = 0
    }

    /**
     * Scoped to the activity, so this fragment shares the container's view model and its data.
     */
    private val viewModel by activityViewModels<LiveEventsContainerViewModel>()
    /**
     * Both targets stay null until onClickTargets runs, and until then the tap callbacks do
     * nothing.
     */
    private var primaryClickTarget: View? = null
    private var secondaryClickTarget: View? = null
    private var liveEventsAdapter: EventsAdapter? = null
    private var items: List<LiveEvents>? = null
    private var mainHandler: Handler? = null
    /**
     * Kept so onDestroyView can cancel a hint that is still pending.
     */
    private var exploreRunnable: Runnable? = null
    private var concatAdapter: ConcatAdapter? = null

    private lateinit var binding: HomeFragmentRecyclerBinding


    @Inject
    lateinit var bannerUi: BannerList
    @Inject
    lateinit var tournamentUi: ConfigProvider
    @Inject
    lateinit var eventsFinder: BundleIntentFactory

    /**
     * Request codes: 101 is event details, 102 is a poll, and 301 is a tournament opened from a
     * banner. Result -101 from an event can carry updated trade prices.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // The extra's value is compared with the same literal that is used as its key.
            if ("exploreLiveEvents" == data?.getStringExtra("exploreLiveEvents")) {
                // Posted rather than run at once, so the hint runs on a later main-loop pass
                // instead of inside the result callback.
                exploreRunnable = Runnable { showVoteButtonsHint() }
                mainHandler?.post(exploreRunnable!!)
            }
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            (requireActivity() as HomeContainerActivity).selectOpinionTab()
        } else if (requestCode == 101 && resultCode == -101) {
            if (data != null) {
                if (data.hasExtra("Event_Id")) {
                    // Falls back to 0 if the extra is missing or not an int.
                    val eventID = data.getIntExtra("Event_Id", 0)
                    val yesTradePrice = data.getStringExtra("Yes_Trade_Price") ?: ""
                    val noTradePrice = data.getStringExtra("No_Trade_Price") ?: ""
                    // Every step of this chain is null-safe, so nothing is updated when the outer
                    // adapter has no bound nested holder.
                    liveEventsAdapter?.viewHolder?.eventsAdapter?.updateItemLabels(
                        eventID,
                        yesTradePrice,
                        noTradePrice
                    )
                }
                // Checked separately from Event_Id, so one result can both update prices and
                // switch to the opinion tab.
                if (data.hasExtra("Nav_to_opinion")) {
                    (requireActivity() as HomeContainerActivity).selectOpinionTab()
                }
            }
        } else if (requestCode == 301 && resultCode == 301) {
            (requireActivity() as HomeContainerActivity).selectOpinionTab()
        }
    }

    override fun onOtherTargetTapped() {
        // The isAdded guard stops a late tap from clicking a view after the fragment has been
        // detached.
        if (isAdded) {
            secondaryClickTarget?.performClick()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeFragmentRecyclerBinding.inflate(inflater, container)
        // Created here rather than at construction, so a handler exists for each view lifecycle.
        mainHandler = Handler(Looper.getMainLooper())
        return binding.root
    }

    override fun onDestroyView() {
        // Removes a pending hint so that it cannot read binding after the view is gone.
        exploreRunnable?.let { mainHandler?.removeCallbacks(it) }
        super.onDestroyView()
    }

    override fun onCircleTapped() {
        if (isAdded) {
            primaryClickTarget?.performClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        // When the argument is missing, the key "0" is used for the lookup in itemsByKey.
        val categoryId = arguments?.getString("key_category_id") ?: "0"
        val isFromOnBoarding = arguments?.getBoolean("OnBoarding", false) ?: false

        concatAdapter = ConcatAdapter()
        val bannerList =
            arguments?.getParcelableArrayList<BannerResponse>("KEY_BANNERS")
        // The banner adapter is added only for a non-empty list, so that with no banners the
        // events adapter is the only section.
        if (bannerList?.isNotEmpty() == true){
            val bannerAdapter = BannerAdapter { view ->
                view.setContent {
                    bannerUi.ListContent(
                        bannerList,
                        { bannerResponse ->
                            if (bannerResponse.id != null) {
                                viewModel.analyticsGateway.trackScreen("BannerClicked")
                                startActivityForResult(
                                    tournamentUi.getTournamentIntent(
                                        requireActivity(),
                                        bannerResponse.id ?: ""
                                    ),
                                    301
                                )
                            }
                        },
                        { bannerSubItem ->
                            val dialogType = when (bannerSubItem?.status) {
                                ContestStatus.ONGOING.name -> SpinWheelDialogState.OnGoingTask
                                ContestStatus.UPCOMING.name -> SpinWheelDialogState.UnlocksTomorrow
                                else -> SpinWheelDialogState.AlreadyCompletedTask
                            }
                            val bannerTitle = bannerSubItem?.title ?: ""
                            val bannerDescription = bannerSubItem?.description ?: ""

                            // Works only when hosted in LiveEventsContainerFragment; under any
                            // other parent this click does nothing.
                            val parent = parentFragment
                            (parent as? LiveEventsContainerFragment)?.let { liveEventsContainerFragment ->
                                liveEventsContainerFragment.viewModel.currentDialog = dialogType
                                liveEventsContainerFragment.viewModel.analyticsGateway.trackScreen(
                                    "StreaksBannerClicked"
                                )
                                liveEventsContainerFragment.showSpinWheel(
                                    null,
                                    bannerTitle,
                                    bannerDescription
                                )
                            }
                        }
                    )
                }
            }
            concatAdapter?.addAdapter(bannerAdapter)
        }

        liveEventsAdapter = EventsAdapter(
            context,
            this,
            if (isFromOnBoarding && !viewModel.user.isLoggedIn()) this else null
        ) {
            findNavController().navigate(
                R.id.action_liveEventsFragment_to_howToPlayActivity,
                Bundle(),
                null
            )
        }
        liveEventsAdapter?.let { concatAdapter?.addAdapter(it) }

        binding.recyclerContainer.adapter = concatAdapter
        binding.recyclerContainer.layoutManager = LinearLayoutManager(context)
        binding.recyclerContainer.setHasFixedSize(true)

        // Holds at most one entry: the category's value wrapped in a list, or an empty list when
        // the key is absent, which leaves the events section empty.
        items = viewModel.itemsByKey[categoryId]?.let { listOf(it) } ?: emptyList()
        items?.let { liveEventsAdapter?.submitList(it) }
    }

    override fun onItemAction(
        eventId: Int,
        eventTitle: String,
        eventCatergoryId: String,
        eventType: EventKind,
        optionSelected: Int?
    ) {
        // With no context, as when the fragment is detached, the click is ignored without tracking
        // anything.
        context?.let { ctx ->
            if (eventType == EventKind.Event) {
                viewModel.analyticsGateway.trackEvent(
                    EventClickedEvent(
                        eventId,
                        eventTitle,
                        eventCatergoryId
                    )
                )
                val bundle = (Bundle()).apply {
                    putInt("events_id_key", eventId)
                    // The option is added only when one was chosen, so the receiving screen sees
                    // no key otherwise.
                    optionSelected?.let {
                        putInt("opinion_option", it)
                    }

                }
                // Request code 101 ties this launch to the explore-hint and price-update branches
                // in onActivityResult.
                startActivityForResult(eventsFinder.createIntent(ctx, bundle), 101)
            } else if (eventType == EventKind.Poll) {
                viewModel.analyticsGateway.trackEvent(
                    PollClickedEvent(
                        eventId,
                        eventTitle,
                        eventCatergoryId
                    )
                )
                val intent = Intent(ctx, PollingDetailsActivity::class.java)
                intent.putExtra("poll_id", eventId)
                // A RESULT_OK result for code 102 switches the home activity to the opinion tab.
                startActivityForResult(intent, 102)
            }
        }
    }

    /**
     * The remaining ShowcaseListener callbacks are left empty.
     */
    override fun onDismissed() {}
    override fun onOptionSelected(option: Int) {}
    override fun onClickTargets(view1: View, view2: View) {
        // The assignment is posted to the main looper, so the targets are set on a later pass
        // rather than during the caller's own work.
        Handler(Looper.getMainLooper()).post {
            primaryClickTarget = view1
            secondaryClickTarget = view2
        }
    }

    /**
     * After "explore live events", the first event card's Yes / No buttons get the hint styling
     * (only for a user who is not logged in, as in onboarding).
     */
    private fun showVoteButtonsHint() {
        // Logged-in users get no hint.
        if (viewModel.user.isLoggedIn()) return
        // Finds the holder at layout position 1 of the outer list. If that row is not laid out, it
        // is null and nothing happens.
        val holder = binding.recyclerContainer.findViewHolderForLayoutPosition(1)
        if (holder is NestedEventsViewHolder) {
            val nestedHolder = holder.itemBinding.containerRecycler.findViewHolderForLayoutPosition(1)
            val dataItem = holder.eventsAdapter.currentList.getOrNull(0)
            // Styling is applied only when the first nested item exists, its type is "event" and
            // the nested row at position 1 is a buttons holder.
            if (dataItem != null && nestedHolder is ButtonsViewHolder && dataItem.type == "event") {
                val btnYes = nestedHolder.itemBinding.upperCustomYesNoTab.btnYes
                val btnNo = nestedHolder.itemBinding.upperCustomYesNoTab.btnNo
                nestedHolder.bindVoteButtons(btnYes, btnNo, holder.context, dataItem)
            }
        }
    }
}
