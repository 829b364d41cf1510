/*
 * Describes an analytics event for a click on a poll source, carrying the poll id and the current
 * user's id.
 */
package sb

import app.analytics2.EventData
import com.drabetia.home.poll.viewmodel.PollingViewModel

class PollSourceClickedEvent(
    private val pollId: String,
    private val pollingViewModel: PollingViewModel
) : EventData {

    override val name: String
        get() = "PollSourceClicked"

    /**
     * The map is rebuilt on each read, so the user id is fetched from the view model at the moment
     * of access.
     */
    override val parameters: Map<String, Any?>
        get() = mapOf(
            "Poll Id" to pollId,
            "User Id" to pollingViewModel.user.getCustomerId(),
        )
}
