/*
 * Finishes the event details activity by calling finishWithResult with true.
 */
package app.ui.handlers

import com.drabetia.events.details.EventsDetailsActivity

class SetLoadingAction(private val activity: EventsDetailsActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finishWithResult(true)
    }
}
