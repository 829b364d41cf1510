/*
 * Chooses a PresenterView implementation by EventType and builds a new instance from the given
 * context on every call, so callers never share an instance.
 */
package app.analytics

import android.content.Context
import app.analytics2.EventType
import app.presenter.PresenterView
import app.analytics4.AppsFlyerTracker
import app.analytics5.CompositeAnalytics
import com.drabetia.analytics.collection.clevertap.ClevertapImpl

// Factory implementation
class EngineFactoryImpl : EngineFactory {
    override fun createEngine(context: Context,  engineType: EventType): PresenterView {
        // This when is an expression, so it must cover every EventType value; a new enum value
        // will not compile until it gets a branch here.
        return when (engineType) {
            EventType.Screen -> {
                AppsFlyerTracker(context)
            }
            EventType.Empty -> {
                ClevertapImpl(context)
            }
            EventType.Default -> {
                CompositeAnalytics(context)
            }
        }
    }
}
