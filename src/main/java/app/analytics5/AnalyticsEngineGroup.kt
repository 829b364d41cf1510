/*
 * Contract for a presenter view that also accepts extra engines.
 */
package app.analytics5

import app.presenter.PresenterView

interface AnalyticsEngineGroup : PresenterView {

    fun addEngines(engines: Collection<PresenterView>)
}
