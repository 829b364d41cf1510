/*
 * Forwards platform display-manager notifications to the monitor's analytics as a
 * "display_changed" event. Additions and removals are tracked, a change to an existing display
 * produces no event, and the display id argument is not used.
 */
package app.monitor;

import android.hardware.display.DisplayManager;

import java.util.HashMap;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final ConfigSource monitor;

    @Override
    public final void onDisplayAdded(int i) {
        // An exception from building or tracking the event is caught and dropped, so it does not
        // propagate back to the display manager.
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("event_name", "display_changed");
            this.monitor.getAnalytics().track(ConfigSource.eventSource.get(), hashMap, null);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDisplayChanged(int i) {
    }

    @Override
    public final void onDisplayRemoved(int i) {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("event_name", "display_changed");
            this.monitor.getAnalytics().track(ConfigSource.eventSource.get(), hashMap, null);
        } catch (Exception e) {
        }
    }

    public DisplayChangeListener(ConfigSource configSource) {
        this.monitor = configSource;
    }
}
