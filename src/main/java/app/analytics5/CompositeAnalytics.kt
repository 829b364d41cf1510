package app.analytics5

import android.content.Context
import app.analytics2.EventData
import app.presenter.PresenterView
import app.user.UserData

class CompositeAnalytics(context: Context)
    : AnalyticsEngineGroup
{
    private val engines: MutableList<PresenterView> = ArrayList()

    // Both getters always return an empty string. Setting description is passed on to every
    // engine, while setting title only updates this object's field.
    override var title: String = ""
        get() = ""

    override var description: String
        get() = ""

        set(value) {
            engines.forEach {
                it.description = value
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

    // Duplicates are kept, so an engine added twice receives every call twice.
    override fun addEngines(engines: Collection<PresenterView>) {
        engines.forEach {
            this.engines.add(it)
        }
    }

    override fun refresh() {

    }


    override fun attachView(view: PresenterView) {

    }
}
