package app.opinion.detail

import app.opinion.details.SellClickedEvent
import androidx.lifecycle.viewModelScope
import com.drabetia.home.bottom_tab_opinion.v2.OpinionEventDetailActivity
import com.drabetia.home.bottom_tab_opinion.v2.model.ZenveRioModel
import kotlinx.coroutines.launch
import result.UiState

/**
 * Handles the selection of a matched model. The model is stored on the activity,
 * a sell click is logged for analytics and the sell order metadata for the
 * selected choice is requested through the view model.
 *
 * @property activity the OpinionEventDetailActivity class that is using this function.
 */
class OnMatchedModelSelected(
    private val activity: OpinionEventDetailActivity,
) : (ZenveRioModel.MatchedModel) -> Unit {
    override fun invoke(mOpinionMatchedModel: ZenveRioModel.MatchedModel) {
        // The model is stored first because the reads below use it, and the state observer reads
        // it later when opening the sell sheet.
        activity.opinionMatchedModel = mOpinionMatchedModel
        activity.viewModel.run {
            val quantity = mOpinionMatchedModel.quantity
            val price = mOpinionMatchedModel.totalInvestment
            val eventId = activity.opinionDetailsModel?.eventId ?: ""
            analyticsGateway.trackEvent(SellClickedEvent(eventId, this, quantity, price))

            with(activity) {
                viewModel.run {
                    val detailsEventId = opinionDetailsModel?.eventId ?: ""
                    val choice = mOpinionMatchedModel.choice
                    // Empty makes the state observer show the full-screen loader before the
                    // metadata request starts.
                    mutableUiState.value = UiState.Empty()
                    viewModelScope.launch {
                        fetchSellOrderMetaData(detailsEventId, choice)
                    }
                }
            }
        }
    }
}
