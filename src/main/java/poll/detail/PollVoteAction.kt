/*
 * Returns a click handler that sends a PollSourceClickedEvent, carrying the poll id as a string,
 * through the view model's analyticsGateway. It does nothing when pollId is null.
 */
package poll.detail

import sb.PollSourceClickedEvent
import com.drabetia.common.model.PollingDetailModel
import com.drabetia.home.poll.viewmodel.PollingViewModel

fun PollVoteAction(
    pollingDetailModel: PollingDetailModel,
    viewModel: PollingViewModel
): () -> Unit {
    return {
        pollingDetailModel.pollId?.let { pollId ->
            var polling_id = pollId.toString()
            viewModel.analyticsGateway.trackEvent(
                PollSourceClickedEvent(polling_id, viewModel),
            )
        }
    }
}
