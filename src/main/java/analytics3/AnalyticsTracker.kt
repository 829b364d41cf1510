package analytics3

import android.content.Context
import app.analytics.EngineFactory
import app.analytics2.EventData
import app.analytics2.EventTracker
import app.analytics2.EventType
import app.analytics5.AnalyticsEngineGroup
import app.presenter.PresenterView
import app.user.UserData

/**
 * An implementation of [EventTracker] that forwards events to the analytics engine registered for each [EventType].
 *
 * @constructor Creates a new instance of [AnalyticsTracker].
 *
 * @param user The user data that is passed to every analytics engine on [reset].
 * @param analyticsProvider The factory that creates the analytics engines.
 */
internal class AnalyticsTracker(
    private val user: UserData,
    private val analyticsProvider: EngineFactory
) : EventTracker {

    // This is the map that stores the different types of analytics engines that are used to track different types of events.
    private val engines = mutableMapOf<EventType, PresenterView>()

    /**
     * Tracks an event with the specified [engineType].
     *
     * @param event The event data to be tracked.
     * @param engineType The type of the analytics engine that is used to track the event.
     */
    override fun trackEvent(
        event: EventData,
        engineType: EventType
    ) {
        // Get the corresponding analytics engine for the given engine type.
        engines[engineType]?.bindItem(event)
    }

    /**
     * Invokes `setNavigator()` on every registered analytics engine with the stored user data.
     *
     * @see PresenterView.setNavigator
     */
    override fun reset() {
        // Loop through all the analytics engines in the map and invoke the setNavigator() function on each of them.
        engines.forEach { (_, engine) ->
            engine.setNavigator(user)
        }
    }

    /**
     * Tracks an event by its name with the specified [engineType].
     *
     * @param eventName The name of the event.
     * @param engineType The type of the analytics engine that is used to track the event.
     */
    override fun trackScreen(
        eventName: String,
        engineType: EventType
    ) {
        // Get the corresponding analytics engine for the given engine type.
        engines[engineType]?.let {
            // An unregistered type drops the screen name silently, as trackEvent does with events.
            it.setDescription(eventName)
        }
    }

    /**
     * Creates an analytics engine for each of the given event types, then a [EventType.Default] engine
     * that groups all of them, and attaches the [EventType.Screen] engine to the [EventType.Empty] engine.
     *
     * @param context The context to be used for initialization.
     * @param eventTypes The types of events to be tracked.
     */
    override fun initialize(context: Context, vararg eventTypes: EventType) {
        // Default is skipped here because it is always created below as the group; creating it in
        // this loop too would just be replaced.
        eventTypes.forEach {
            if (it !is EventType.Default) {
                engines[it] = analyticsProvider.createEngine(context, it)
            }
        }
        // This runs after the loop, so the group receives every engine created above. On a second
        // call, the earlier Default engine is still in the map and joins the new group.
        engines[EventType.Default] = analyticsProvider.createEngine(
            context,
            EventType.Default
        ).also {
            // This cast throws ClassCastException if the factory returns anything other than an
            // AnalyticsEngineGroup for Default.
            val group = (it as AnalyticsEngineGroup)
            group.addEngines(engines.values)
        }
        // This does nothing when Empty is absent. If Screen is absent, attachView receives null.
        engines[EventType.Empty]?.attachView(engines[EventType.Screen])
    }

    /**
     * Returns the session id reported by the [EventType.Screen] engine.
     *
     * @return The session id as a string, or null if that engine is not registered.
     */
    override fun getSessionId(): String? {
        // This is null until initialize has registered a Screen engine.
        return engines[EventType.Screen]?.getTitle()
    }

    /**
     * Flushes the [EventType.Empty] engine.
     *
     */
    override fun flush() {
        // This is a no-op before initialize or when Empty was never registered.
        engines[EventType.Empty]?.refresh()
    }

    /**
     * Returns the device id reported by the [EventType.Empty] engine.
     *
     * @return The device id as a string, or null if that engine is not registered.
     */
    override fun getDeviceId(): String? {
        // This is null until initialize has registered an Empty engine.
        return engines[EventType.Empty]?.getDescription()
    }
}
