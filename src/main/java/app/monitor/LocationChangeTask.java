/*
 * Runs one of two jobs, picked by kind when the task is built. Kind 0 tracks a fixed network
 * event. Every other kind asks the platform location service for its best enabled provider, and
 * when that differs from the provider last seen, tracks a provider-change event and calls the
 * monitor's handleProviderChange. The last provider and its check time are stored on the shared
 * monitor, so all tasks compare against the same remembered state.
 */
package app.monitor;

import android.location.Criteria;
import android.location.LocationManager;

import java.util.HashMap;
import java.util.Objects;

import hooks.Task;

public final class LocationChangeTask implements Task {
    public final int kind;
    public final ConfigSource monitor;

    @Override
    public final void run() {
        // kind 0 reports a network change, any other value checks the location provider
        switch (this.kind) {
            case 0:
                Objects.requireNonNull(this.monitor);
                HashMap<String, String> networkEvent = new HashMap<>();
                networkEvent.put("event_name", "network_change_detected");
                this.monitor.getAnalytics().track(ConfigSource.eventSource.get(), networkEvent, null);
                return;
            default:
                Objects.requireNonNull(this.monitor);
                try {
                    String bestProvider = ((LocationManager) this.monitor.context.getSystemService("location"))
                            .getBestProvider(new Criteria(), true);
                    long currentTimeMillis = System.currentTimeMillis();
                    // A change is reported only when more than 300 ms have passed since the last
                    // check. For example, with the last check at 1000 and now at 1250, 250 is not
                    // above 300, so nothing is tracked, even though the new provider is still
                    // stored below.
                    if (!Objects.equals(bestProvider, this.monitor.lastProvider)
                            && currentTimeMillis - this.monitor.lastProviderCheckTime > 300L) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("event_name", "gps_provider_change_detected");
                        this.monitor.getAnalytics().track(ConfigSource.eventSource.get(), hashMap, null);
                        this.monitor.handleProviderChange();
                    }
                    // Both fields are written after every poll that does not throw, whether or not
                    // a change was reported.
                    this.monitor.lastProviderCheckTime = currentTimeMillis;
                    this.monitor.lastProvider = bestProvider;
                } catch (Exception e) {
                }
                return;
        }
    }

    public LocationChangeTask(ConfigSource configSource, int i) {
        this.kind = i;
        this.monitor = configSource;
    }
}
