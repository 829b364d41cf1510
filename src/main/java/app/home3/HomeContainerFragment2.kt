/*
 * Shows one home category's events and polls in a vertical list, sends taps to detail screens and
 * reacts to what those screens return. onViewCreated finds the category named by the
 * "key_category_id" argument in the activity-scoped HomeContainerViewModel, maps its events to
 * EventsUiModel rows and submits them to EventsAdapter. onItemAction logs analytics and opens the
 * event screen with request code 101 or the poll screen with 102. onActivityResult then either
 * patches one row's trade prices or switches the host HomeContainerActivity to its opinion tab.
 * onPause and onResume carry the list's scroll position through listState.
 */
package app.home3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsTracker
import app.events.EventItemClickListener
import app.events.EventKind
import app.events.EventsAdapter
import app.events.ui.EventsUiCallbacks
import app.intent.BundleIntentFactory
import app.ui.binding2.HomeFragmentRecyclerBinding
import com.drabetia.home.bottom_tab_home.HomeContainerActivity
import com.drabetia.home.bottom_tab_home.HomeContainerViewModel
import com.drabetia.home.poll.PollingDetailsActivity
import com.drabetia.prod.R
import polls.EventsUiModel

class HomeTabFragment : InjectableFragment(),
    EventsUiCallbacks, EventItemClickListener {
    lateinit var analyticsTracker: AnalyticsTracker
    /**
     * Not assigned in this class; an Event tap reads it, and reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventsFinder: BundleIntentFactory
    /**
     * Scoped to the host activity, so homeItems is shared with that activity and any other
     * fragment using the same scope.
     */
    private val homeContainerViewModel: HomeContainerViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated; the -101 result branch reads it to update a row.
     */
    lateinit var eventsListAdapter: EventsAdapter
    /**
     * Assigned in onCreateView; onPause and onResume reach the RecyclerView through it.
     */
    lateinit var binding: HomeFragmentRecyclerBinding
    // Scroll state of this tab's list; it outlives the fragment's view.
    private var listState: Parcelable? = null

    override fun onResume() {
        super.onResume()
        // Restore the list scroll position saved in onPause
        listState?.let {
            binding.recyclerContainer.layoutManager?.onRestoreInstanceState(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // A null data or missing extra gives null, which differs from "exploreLiveEvents", so
            // the opinion tab is selected; only that exact string keeps the user on this tab.
            requestCode == 101 && resultCode == Activity.RESULT_OK -> {
                val extra = data?.getStringExtra("exploreLiveEvents")
                if ("exploreLiveEvents" != extra)
                    (requireActivity() as HomeContainerActivity).selectOpinionTab()
            }
            // Any successful return from the poll screen moves to the opinion tab.
            requestCode == 102 && resultCode == Activity.RESULT_OK ->  (requireActivity() as HomeContainerActivity).selectOpinionTab()
            // The event screen reports updated trade prices with result code -101
            requestCode == 101 && resultCode == -101 -> data?.also {
                // Without Event_Id no row is touched; missing prices become empty strings.
                if(it.hasExtra("Event_Id")) {
                    val eventId = it.getIntExtra("Event_Id", 0)
                    val yesTradePrice =it.getStringExtra("Yes_Trade_Price") ?: ""
                    val noTradePrice = it.getStringExtra("No_Trade_Price") ?: ""
                    eventsListAdapter.updateItemLabels(eventId, yesTradePrice, noTradePrice)
                }
                // Only the presence of the extra matters, and it can apply together with a price
                // update.
                if(it.hasExtra("Nav_to_opinion"))
                    (requireActivity() as HomeContainerActivity).selectOpinionTab()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = HomeFragmentRecyclerBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Null if there is no layout manager, in which case onResume restores nothing.
        listState = binding.recyclerContainer.layoutManager?.onSaveInstanceState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()

        // With no arguments the category id falls back to "0".
        val categoryId = arguments?.getString("key_category_id") ?: "0"
        val isShowAllVisible = arguments?.getBoolean("key_is_show_all_visible") ?: false
        // The trailing lambda opens the how-to-play screen through navigation with an empty
        // bundle.
        eventsListAdapter = EventsAdapter(context, this, null) {
            val bundle = Bundle()
            val finder = findNavController()
            finder.navigate(
                R.id.action_homeFragment_to_howToPlayActivity,
                bundle
            )
        }
        binding.recyclerContainer.adapter = eventsListAdapter
        binding.recyclerContainer.layoutManager = LinearLayoutManager(context)
        binding.recyclerContainer.setHasFixedSize(true)
        // If homeItems is null, no category matches or its events are null, an empty list is
        // submitted.
        eventsListAdapter.submitList(
            homeContainerViewModel.homeItems?.find { it.categoryId == categoryId }?.events
                ?.map {
                    // Every row takes this fragment's category id; category title and image stay
                    // null and other null fields become empty defaults.
                    EventsUiModel(
                        isInstantMatchAvailable = it.isInstantMatchAvailable ?: false,
                        id = it.id, title = it.title ?: "",
                        imageUrl = it.imageUrl ?: "", applicableValueSource = it.applicableValueSource ?: "",
                        categoryId = categoryId, categoryTitleImage = null, categoryTitle = null, type = it.type  ?: "",
                        pollOptions = it.options ?: emptyList(),  lastTradeYes = it.lastTradeYes ?: "", lastTradeNo = it.lastTradeNo ?: "",
                        tradeVolume = it.tradeVolume ?: ""
                    )
                } ?: emptyList())
    }

    override fun onItemAction(
        eventId: Int,
        eventTitle: String,
        eventCatergoryId: String,
        eventType: EventKind,
        optionalId: Int?,
    ) {
        // Kinds other than Event and Poll are ignored.
        if (eventType == EventKind.Event) {
            homeContainerViewModel.analyticsGateway.trackEvent(
                EventClickedAnalytics(
                    eventId,
                    eventTitle,
                    eventCatergoryId
                )
            )
            val bundle = Bundle()
            bundle.putInt("events_id_key", eventId)
            // Code 101 routes the result to the event branches of onActivityResult.
            startActivityForResult(
                eventsFinder.createIntent(requireContext(), bundle),
                101
            )
        } else if (eventType == EventKind.Poll) {
            homeContainerViewModel.analyticsGateway.trackEvent(
                PollClickedAnalytics(
                    eventId,
                    eventTitle,
                    eventCatergoryId
                )
            )
            val intent = Intent(requireContext(), PollingDetailsActivity::class.java)
            intent.putExtra("poll_id", eventId)
            // Code 102 routes the result to the poll branch of onActivityResult.
            startActivityForResult(intent, 102)
        }
    }

}
