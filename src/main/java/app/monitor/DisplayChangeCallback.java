/*
 * Reports display events to the monitor's analytics. Each of the three callbacks, for a display
 * added, changed or removed, sends the same "display_changed" event tagged with the current value
 * of the shared static event source, so the tracked data does not tell the three cases apart.
 */
package app.monitor;

import java.util.HashMap;

import app.callbacks.MapUtils;
import hooks.DisplayCallback;

public final class DisplayChangeCallback implements DisplayCallback {
    public final ConfigSource monitor;

    @Override
    public final void onAdded() {
        HashMap singletonMap = MapUtils.singletonMap("event_name", "display_changed");
        this.monitor.getAnalytics().track(ConfigSource.eventSource.get(), singletonMap, null);
    }

    @Override
    public final void onChanged() {
        HashMap singletonMap = MapUtils.singletonMap("event_name", "display_changed");
        this.monitor.getAnalytics().track(ConfigSource.eventSource.get(), singletonMap, null);
    }

    @Override
    public final void onRemoved() {
        HashMap singletonMap = MapUtils.singletonMap("event_name", "display_changed");
        this.monitor.getAnalytics().track(ConfigSource.eventSource.get(), singletonMap, null);
    }

    /**
     * The monitor must not be null, because every callback dereferences it without a check.
     */
    public DisplayChangeCallback(ConfigSource configSource) {
        this.monitor = configSource;
    }
}
