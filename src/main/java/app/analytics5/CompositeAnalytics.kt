/*
 * Fans out description, event-data and user calls to each engine added through addEngines, in the
 * order they were added. Calls made before any engine is added reach nothing, and the same engine
 * added twice receives every call twice. Both getters return an empty string, whatever was set.
 */
package app.analytics5

import android.content.Context
import app.analytics2.EventData
import app.presenter.PresenterView
import app.user.UserData

class CompositeAnalytics(context: Context)
    : AnalyticsEngineGroup
{
    // Grows only. No method removes an engine.
    private val engines: MutableList<PresenterView> = ArrayList()

    private var title: String? = ""
    override fun getTitle(): String = ""
    override fun setTitle(title: String?) { this.title = title }

    override fun getDescription(): String = ""

    override fun setDescription(value: String) {
            engines.forEach {
                it.setDescription(value)
            }
        }

    override fun bindItem(data: EventData) {
        engines.forEach {
            it.bindItem(data)
        }
    }

    override fun setNavigator(user: UserData) {
        engines.forEach {
            it.setNavigator(user)
        }
    }

    // Appends each engine in the collection's iteration order, so later forwarding follows that
    // order.
    override fun addEngines(engines: Collection<PresenterView>) {
        engines.forEach {
            this.engines.add(it)
        }
    }

    override fun refresh() {

    }


    override fun attachView(view: PresenterView?) {

    }
}
