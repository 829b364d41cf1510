/*
 * Turns each UI state from the view model's event flow into screen changes. Empty shows the
 * full-screen loader, Error swaps it for a single-action dialog, and Content opens the sell order
 * bottom sheet. The sheet's callbacks either fetch the opinion details again or close the screen.
 * The call suspends for as long as the flow is collected, so the caller must launch it in a
 * coroutine of its own.
 */
package app.opinion.detail

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import com.drabetia.home.bottom_tab_opinion.v2.OpinionEventDetailActivity
import com.drabetia.home.model.SellOrderMetaDataResponse
import kotlinx.coroutines.launch
import result.UiState
import app.composables.SellOrderBottomSheet

/**
 * This is a suspending function which observes the state of the OpinionDetailsViewModel
 * and updates the UI accordingly.
 * It uses flowWithLifecycle to collect the state while the activity is at least created.
 * It shows and hides the loader, opens the sell order bottom sheet and displays error dialogs if necessary.
 */
suspend fun observeStateCoroutine(activity: OpinionEventDetailActivity) {

    activity.viewModel.eventFlow.flowWithLifecycle(
        activity.lifecycle,
        Lifecycle.State.CREATED,
    ).collect { state ->
        when (state) {
            is UiState.Empty -> {
                // OnMatchedModelSelected sets Empty just before it fetches sell order metadata, so
                // the loader covers that request.
                activity.fullScreenLoader.show()
            }

            is UiState.Error -> {
                activity.hideLoader()
                activity.singleActionDialogCard.show(
                    title = state.error.errorTitle,
                    description = state.error.message,
                )
            }

            is UiState.Content -> {
                activity.hideLoader()
                // Content on this flow must carry a SellOrderMetaDataResponse; any other payload
                // makes this cast throw.
                val sellOrderMetaData = state.data as SellOrderMetaDataResponse

                // The sheet opens only when both the details model and the matched model are set.
                // If either is null, the loader is already hidden and nothing else appears.
                activity.opinionDetailsModel?.let { opinion ->
                    activity.opinionMatchedModel?.let { matched ->
                        SellOrderBottomSheet().let { sheet ->
                            sheet.arguments = Bundle().apply {
                                // These keys must match the ones the bottom sheet uses to read its
                                // arguments.
                                putParcelable("OPINION_MODEL", opinion)
                                putParcelable("OPINION_MATCHED_MODEL", matched)
                                putParcelable("SELL_ORDER_METADATA", sellOrderMetaData)
                            }
                            sheet.show(activity.supportFragmentManager, null)
                            sheet.onContinueTrading = {
                                with(activity) {
                                    viewModel.run {
                                        // The event id is read before resetState, and the new
                                        // fetch runs on the view model's scope rather than the
                                        // sheet's.
                                        val eventId = getEventId()
                                        resetState()
                                        viewModelScope.launch {
                                            fetchOpinionDetails(eventId)
                                        }
                                    }
                                }
                            }
                            sheet.onViewHistory = {
                                with(activity) {
                                    closeScreen()
                                }
                            }
                        }
                    }
                }
            }

            else -> Unit
        }
    }
}
