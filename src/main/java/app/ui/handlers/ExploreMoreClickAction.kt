/*
 * Handles the explore-more click. It shows the full-screen loader and records the screen in
 * analytics. It then requests spin-wheel details for the CDA activity type in the view model's
 * coroutine scope, which outlives the click itself.
 */
package app.ui.handlers

import com.drabetia.events.details.EventsDetailsActivity
import analytics.AnalyticsEvent
import app.account.ActivityType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.drabetia.events.details.getSpinWheelDetails

class ExploreMoreClickAction(private val activity: EventsDetailsActivity) : Function0<Unit> {
    override fun invoke() {
        activity.fullScreenLoader.show()
        activity.viewModel.analyticsGateway.trackScreen(AnalyticsEvent.ClickedOnExploreMore.name)
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch {
            viewModel.getSpinWheelDetails(ActivityType.CDA)
        }
    }
}
