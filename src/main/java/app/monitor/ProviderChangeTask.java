/*
 * Reports location-provider changes to analytics and to the monitor's handleProviderChange. Kind 0
 * polls the platform for the best enabled provider and reports only when it differs from the
 * monitor's remembered provider and the last check was more than 300 ms ago. Every other kind
 * reports and handles a change at once, without polling. The remembered provider and check time
 * are the same monitor fields used by the polling branch of the location task.
 */
package app.monitor;

import android.location.Criteria;
import android.location.LocationManager;

import java.util.HashMap;
import java.util.Objects;

import hooks.Task;

public final class ProviderChangeTask implements Task {
    public final int kind;
    public final ConfigSource monitor;

    @Override
    public final void run() {
        // kind 0 checks the location provider, any other value reports a provider change directly
        switch (this.kind) {
            case 0:
                Objects.requireNonNull(this.monitor);
                try {
                    String bestProvider = ((LocationManager) this.monitor.context.getSystemService("location"))
                            .getBestProvider(new Criteria(), true);
                    long currentTimeMillis = System.currentTimeMillis();
                    // Objects.equals handles a null provider name on either side. For example,
                    // with the last check at 5000 and now at 5400, 400 is above 300, so a
                    // different provider is tracked and handled.
                    if (!Objects.equals(bestProvider, this.monitor.lastProvider)
                            && currentTimeMillis - this.monitor.lastProviderCheckTime > 300L) {
                        HashMap<String, String> providerEvent = new HashMap<>();
                        providerEvent.put("event_name", "gps_provider_change_detected");
                        this.monitor.getAnalytics().track(ConfigSource.eventSource.get(), providerEvent, null);
                        this.monitor.handleProviderChange();
                    }
                    // These fields are updated even when no change was reported, so the next poll
                    // compares against this result.
                    this.monitor.lastProviderCheckTime = currentTimeMillis;
                    this.monitor.lastProvider = bestProvider;
                } catch (Exception e) {
                }
                return;
            default:
                // This branch reports without any check and leaves lastProvider and
                // lastProviderCheckTime as they were.
                Objects.requireNonNull(this.monitor);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("event_name", "gps_provider_change_detected");
                this.monitor.getAnalytics().track(ConfigSource.eventSource.get(), hashMap, null);
                this.monitor.handleProviderChange();
                return;
        }
    }

    public ProviderChangeTask(ConfigSource configSource, int i) {
        this.kind = i;
        this.monitor = configSource;
    }
}
