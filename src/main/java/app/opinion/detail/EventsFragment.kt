/*
 * Shows a paged list of opinion events or polls, chosen by eventType, inside a parent
 * OpinionNewFragment. onViewCreated builds the adapter, restores the saved scroll position and
 * calls getOpinionEvents. That method starts a coroutine that feeds paging data from the
 * activity-scoped OpinionEventViewModel into the adapter. Load states toggle the parent's
 * full-screen loader, a not-found layout or an error dialog. Scroll state is saved to the view
 * model on pause.
 */
package app.opinion.detail

import opinion.adapters.OpinionAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.drabetia.home.bottom_tab_opinion.v2.OpinionNewFragment
import com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionEventViewModel
import com.drabetia.prod.R
import dagger.hilt.android.AndroidEntryPoint
import com.drabetia.prod.databinding.FragmentEventsBinding
import app.feed.ui.LoadStateAdapter as LoadStateFooterAdapter
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import app.dialog.SingleActionDialogView
import app.di.AppModule

@AndroidEntryPoint
class EventsFragment : Fragment() {

    private lateinit var binding: FragmentEventsBinding
    private val viewModel by activityViewModels<OpinionEventViewModel>()


    /**
     * A value of 1 uses the event slot for saved scroll state; any other value uses the poll slot.
     */
    var eventType: Int by AppModule()
    lateinit var opinionEventsAdapter: OpinionAdapter
    /**
     * Compared in onActivityResult against the code EventSelectionHandler uses to launch the event
     * detail screen.
     */
    val requestCode = 100
    private lateinit var singleActionDialogCard: SingleActionDialogView
    private var eventsJob: Job? = null
    /**
     * Records which adapter already has the load-state listener, so repeated getOpinionEvents
     * calls do not add a second one. A new adapter made after the view is recreated gets its own
     * listener.
     */
    private var listenedAdapter: OpinionAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_events, container, false)
        val binding = FragmentEventsBinding.bind(view)
        this.binding = binding
        singleActionDialogCard = SingleActionDialogView(requireContext())
        return binding.root
    }

    override fun onPause() {
        val opinionEventViewModel = getOpinionEventViewModel()
        opinionEventViewModel.run {
            // Stored in the activity-scoped view model, so the position outlives this fragment's
            // view and is restored in onViewCreated.
            val state = binding.rvEvents.layoutManager?.onSaveInstanceState()
            if (eventType == 1) {
                savedEventState = state
            } else {
                savedPollState = state
            }
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.opinionNotFoundLayout.root.isVisible = false
        opinionEventsAdapter = OpinionAdapter(eventType, EventSelectionHandler(this@EventsFragment))
        binding.rvEvents.adapter =
            opinionEventsAdapter.withLoadStateFooter(LoadStateFooterAdapter(ClearAdapterCallback(this@EventsFragment)))
        val opinionEventViewModel = getOpinionEventViewModel()
        opinionEventViewModel.run {
            (if (eventType == 1) savedEventState else savedPollState)?.let {
                binding.rvEvents.layoutManager?.onRestoreInstanceState(it)
            }
        }
        getOpinionEvents(false)
    }

    internal fun getOpinionEvents(isRefreshing: Boolean) {
        if (isRefreshing) {
            // A refresh after a detail screen returns scrolls back to the top first.
            binding.rvEvents.smoothScrollToPosition(0)
        }
        // Stops the previous collection so only one flow calls submitData at a time.
        eventsJob?.cancel()
        eventsJob = viewLifecycleOwner.lifecycleScope.launch {
            if (listenedAdapter !== opinionEventsAdapter) {
                listenedAdapter = opinionEventsAdapter
                opinionEventsAdapter.addLoadStateListener { loadState ->
                    when (loadState.refresh) {
                        is LoadState.Loading -> {
                            (parentFragment as OpinionNewFragment).fullScreenLoader?.show()
                        }
                        is LoadState.Error -> {
                            dismissFullScreenLoader()
                            (loadState.refresh as LoadState.Error).error.message?.let {
                                // An error message containing "404" shows the not-found layout and
                                // returns early, so the error dialog is skipped.
                                if (it.contains("404")) {
                                    binding.opinionNotFoundLayout.root.isVisible = true
                                    return@addLoadStateListener
                                }
                            }
                            singleActionDialogCard.show()
                        }
                        is LoadState.NotLoading -> {
                            dismissFullScreenLoader()
                        }
                    }
                }
            }
            // The coroutine runs in the view lifecycle scope, so destroying the view ends it.
            // flowWithLifecycle collects only while the fragment lifecycle is at least CREATED.
            getOpinionEventViewModel().getOpinionEvents(eventType)
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collect {
                    opinionEventsAdapter.submitData(it)
                }
        }
    }

    private fun dismissFullScreenLoader() {
        (parentFragment as OpinionNewFragment).fullScreenLoader?.hide()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode
            && resultCode == Activity.RESULT_OK
        ) {
            getOpinionEvents(true)
        }
    }

    private fun getOpinionEventViewModel(): OpinionEventViewModel {
        return viewModel
    }

    companion object
}
