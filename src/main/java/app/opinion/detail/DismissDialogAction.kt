/*
 * Sets the view model's isLoading flag to false when the close icon is tapped.
 */
package app.opinion.detail

import com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionDetailsViewModel

class DismissDialogAction(
    private val viewModel: OpinionDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.isLoading.value = false
    }
}
