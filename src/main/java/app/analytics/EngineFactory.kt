/*
 * Declares one factory call that turns a context and an EventType into a PresenterView.
 */
package app.analytics

import android.content.Context
import app.analytics2.EventType
import app.presenter.PresenterView

interface EngineFactory {
    fun createEngine(

        context: Context,
        engineType: EventType
  ) : PresenterView
}
