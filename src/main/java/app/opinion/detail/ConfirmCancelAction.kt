/*
 * Runs the caller's click handler first, then sets the view model's isLoading to false.
 */
package app.opinion.detail

import com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionDetailsViewModel

class ConfirmCancelAction(
    private val onClick: () -> Unit,
    private val viewModel: OpinionDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        onClick()
        viewModel.isLoading.value = false
    }
}
