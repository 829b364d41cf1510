/*
 * A Paging footer adapter that shows a progress bar while loading and a retry button after an
 * error. onCreateViewHolder inflates the row and checks that both child views exist before
 * binding, and throws if either is absent. onBindViewHolder maps each LoadState to the visibility
 * of the two views. It routes button taps to the onRetry callback given to the constructor.
 */
package app.feed.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.drabetia.prod.databinding.RowItemLoadStateBinding
import com.drabetia.prod.R
import androidx.viewbinding.ViewBindings
import androidx.paging.LoadState

class LoadStateAdapter(private val onRetry: () -> Unit) :
    androidx.paging.LoadStateAdapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_item_load_state, parent, false)
        // Look up the required child views; the id of the first missing one is reported
        var id = R.id.btn_add_account
        // id is updated before each lookup, so the exception names whichever view was not found.
        val btnAddAccount = ViewBindings.findChildViewById(view, id) as Button?
        if (btnAddAccount != null) {
            id = R.id.progress
            val progress = ViewBindings.findChildViewById(view, id) as ProgressBar?
            if (progress != null) {
                // The root of the layout must be a ConstraintLayout; any other root throws a
                // ClassCastException here.
                val layout = view as ConstraintLayout
                val binding = RowItemLoadStateBinding.bind(layout)
                return LoadStateViewHolder(binding)
            }
        }
        // This is reached only when a lookup returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
        with(holder as LoadStateViewHolder) {
            // The listener is set again on every bind, so a reused holder always calls this
            // adapter's onRetry.
            binding.btnAddAccount.setOnClickListener { onRetry() }
            // Loading shows only the progress bar, Error shows only the retry button, and
            // NotLoading hides both.
            when (loadState) {
                is LoadState.Loading -> {
                    binding.progress.isVisible = true
                    binding.btnAddAccount.isVisible = false
                }

                is LoadState.NotLoading -> {
                    binding.progress.isVisible = false
                    binding.btnAddAccount.isVisible = false
                }

                is LoadState.Error -> {
                    binding.progress.isVisible = false
                    binding.btnAddAccount.isVisible = true

                }
            }
        }
    }
}
