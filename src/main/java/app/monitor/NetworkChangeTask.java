/*
 * Tracks one of two fixed events when run, picked by kind. Kind 0 sends "network_change_detected"
 * through the monitor's main analytics. Every other kind sends "tools_change_detected" through the
 * separate secondaryAnalytics field instead. No exception is caught here, so a failure in either
 * track call reaches the caller that runs the task.
 */
package app.monitor;

import java.util.HashMap;
import java.util.Objects;

import hooks.Task;

public final class NetworkChangeTask implements Task {
    public final int kind;
    public final ConfigSource monitor;

    @Override
    public final void run() {
        // kind 0 reports a network change, any other value a tools change
        switch (this.kind) {
            case 0:
                Objects.requireNonNull(this.monitor);
                HashMap<String, String> networkEvent = new HashMap<>();
                networkEvent.put("event_name", "network_change_detected");
                this.monitor.getAnalytics().track(ConfigSource.eventSource.get(), networkEvent, null);
                return;
            default:
                Objects.requireNonNull(this.monitor);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("event_name", "tools_change_detected");
                this.monitor.secondaryAnalytics.track(ConfigSource.eventSource.get(), hashMap, null);
                return;
        }
    }

    public NetworkChangeTask(ConfigSource configSource, int i) {
        this.kind = i;
        this.monitor = configSource;
    }
}
