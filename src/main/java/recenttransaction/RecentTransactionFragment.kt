/*
 * Shows a paged list of bank transactions in a RecyclerView, with a retry footer for failed page
 * loads. onViewCreated builds the adapter chain. Inside one coroutine it then registers a
 * load-state listener and collects the view model's transaction flow into the adapter. The
 * listener drives the progress bar from the refresh state, and on error either reveals the
 * not-found layout or opens a dialog that finishes the activity.
 */
package recenttransaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import app.error.ApiException2 as ApiException
import com.drabetia.prod.databinding.FragmentRecentTransactionBinding
import app.dialog.SingleActionDialogView
import app.transactions.TransactionListAdapter
import com.drabetia.payments.ui.viewmodel.RecentTransactionViewModel
import kotlinx.coroutines.launch
import moretab.BaseFragment
import app.feed.ui.LoadStateAdapter

class RecentTransactionFragment : BaseFragment() {

    private lateinit var binding: FragmentRecentTransactionBinding
    private lateinit var singleActionDialogCard: SingleActionDialogView
    /**
     * Scoped to the host activity, so fragments of the same activity share one instance.
     */
    private val viewModel: RecentTransactionViewModel by activityViewModels()

    private lateinit var allAllTransactionListAdapter: TransactionListAdapter
    /**
     * Stored under the key recentTransactionType, so reading it before getInstance sets it throws.
     */
    private var recentTransactionType by BundleArgumentDelegate()

    companion object {
        // Sets the type before the fragment is attached, so it is kept in the arguments Bundle.
        fun getInstance(type: Int): RecentTransactionFragment {
            return RecentTransactionFragment().apply {
                recentTransactionType = type
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecentTransactionBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        singleActionDialogCard = SingleActionDialogView(requireContext())
        allAllTransactionListAdapter = TransactionListAdapter()
        val footerAdapter =
            LoadStateAdapter {
                allAllTransactionListAdapter.retry()
            }
        // The returned ConcatAdapter places the footer after the list items, and the footer's
        // retry callback reruns failed loads through the paging adapter.
        val concatAdapter = allAllTransactionListAdapter.withLoadStateFooter(footerAdapter)
        binding.rvTransaction.adapter = concatAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs the block while the fragment's own lifecycle, not the view's, is at least
            // CREATED, and cancels it on destroy.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                allAllTransactionListAdapter.addLoadStateListener { loadState ->
                    when (loadState.refresh) {
                        is LoadState.Error -> {
                            binding.progressBar.isVisible = false
                            val exception = (loadState.refresh as LoadState.Error).error
                            val errorResponse = exception.message
                            // A 404 shows the empty state instead of an error dialog
                            if (errorResponse?.contains("404") == true) {
                                binding.opinionNotFoundLayout.root.isVisible = true
                            } else {
                                // Wraps the exception to get a title and message for the user, and
                                // the dialog's button closes the whole activity.
                                val error = ApiException(exception)
                                singleActionDialogCard.show(
                                    title = error.title,
                                    description = error.userMessage,
                                    buttonOnClick = { activity?.finish() }
                                )
                            }
                        }
                        is LoadState.Loading -> {
                            binding.progressBar.isVisible = true
                            binding.progressBar.visibility = View.VISIBLE
                        }
                        is LoadState.NotLoading -> {
                            binding.progressBar.isVisible = false
                        }
                    }
                }
                // collect suspends for as long as the flow runs, and each PagingData it emits
                // replaces the adapter's current data through submitData.
                viewModel.paymentUsecase
                    .getBankTransactions()
                    .collect(allAllTransactionListAdapter::submitData)
            }
        }
    }
}
