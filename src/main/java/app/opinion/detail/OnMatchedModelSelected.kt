package app.opinion.detail

import analytics.EventLogger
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
            val quantity = activity.opinionMatchedModel.quantity
            val price = activity.opinionMatchedModel.totalInvestment
            val eventId = activity.opinionDetailsModel.eventId
            // The event is built inside a lambda, so it is created only when the logger calls it.
            EventLogger.log(
                analyticsGateway,
                { buildSellClickedEvent(eventId, quantity, price) },
            )

            with(activity) {
                viewModel.run {
                    val detailsEventId = opinionDetailsModel.eventId
                    val choice = opinionMatchedModel.choice
                    // Empty makes the state observer show the full-screen loader before the
                    // metadata request starts.
                    _eventFlow.value = UiState.Empty()
                    viewModelScope.launch {
                        fetchSellOrderMetaData(detailsEventId, choice)
                    }
                }
            }
        }
    }
}
