/*
 * Task that tells the host's MeasurementService an activity was resumed or destroyed, the call
 * picked by kind, with the Activity wrapped in b_2.
 */
package measurement.bridge;

import android.app.Activity;
import android.os.RemoteException;

import do_.b_2;

import java.util.Objects;

public final class ActivityEventTask extends MeasurementTask {
    public final int kind;
    public final ActivityCallbacks callbacks;
    public final Activity activity;

    public ActivityEventTask(ActivityCallbacks callbacks, Activity activity, int kind) {
        super(callbacks.host, true);
        this.kind = kind;
        this.callbacks = callbacks;
        this.activity = activity;
    }

    @Override
    public final void run() throws RemoteException {
        // Only kind 0 means resumed; every other value, such as the 1 from
        // ActivityCallbacks.onActivityDestroyed, reports destruction.
        switch (kind) {
            case 0:
                MeasurementService measurementService = callbacks.host.measurementService;
                // Read at run time rather than construction, so the host must have its service by
                // then or NullPointerException is thrown.
                Objects.requireNonNull(measurementService, "null reference");
                Activity activity = this.activity;
                measurementService.notifyActivityResumed(new b_2<>(activity), activityTimestamp);
                break;
            default:
                MeasurementService measurementService2 = callbacks.host.measurementService;
                Objects.requireNonNull(measurementService2, "null reference");
                Activity activity2 = this.activity;
                measurementService2.notifyActivityDestroyed(new b_2<>(activity2), activityTimestamp);
        }
    }
}
