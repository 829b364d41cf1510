package app.opinion.detail

import com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionDetailsViewModel

class ResetDialogAction(
    private val viewModel: OpinionDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        // Only clears the loading flag; nothing else runs.
        viewModel.isLoading.value = false
    }
}
