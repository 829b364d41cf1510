/*
 * Base for analytics trackers that turns a plain event name into EventData for the subclass's
 * bindItem and leaves the other PresenterView members empty.
 */
package app.analytics4

import app.analytics2.EventData
import app.presenter.PresenterView

abstract class BaseAnalyticsTracker : PresenterView {

    class EventPayload(private val eventName: String) : EventData {
        override val name: String get() {
            return eventName
        }

        override val parameters: Map<String, Any> get() {
            // Always empty, so events sent through setDescription carry no parameters.
            return mapOf()
        }
    }

    override fun setDescription(eventName: String) {
        bindItem(EventPayload(eventName))
    }

    override fun getDescription(): String {
        return ""
    }

    override fun attachView(tracker: PresenterView?) {

    }

    override fun refresh() {
    }

}
