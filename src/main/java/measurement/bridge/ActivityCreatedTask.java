/*
 * Task that reports an activity's creation to the host's MeasurementService, passing on at most
 * one entry of the saved-state Bundle.
 */
package measurement.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import do_.b_2;

import java.util.Objects;

public final class ActivityCreatedTask extends MeasurementTask {
    public final ActivityCallbacks callbacks;
    public final Bundle extras;
    public final Activity activity;

    @Override
    public final void run() throws RemoteException {
        Bundle bundle;
        // Non-null extras always yield a fresh Bundle holding only the screen_service entry, and
        // only when that value is itself a Bundle; e.g. a String under that key gives an empty
        // Bundle, while null extras send null.
        if (extras != null) {
            bundle = new Bundle();
            if (extras.containsKey("com.google.app_measurement.screen_service")) {
                Object obj = extras.get("com.google.app_measurement.screen_service");
                if ((obj instanceof Bundle)) {
                    bundle.putBundle("com.google.app_measurement.screen_service", (Bundle) obj);
                }
            }
        } else {
            bundle = null;
        }
        MeasurementService measurementService = callbacks.host.measurementService;
        // The service is read when the task runs; if the host has none, NullPointerException "null
        // reference" is thrown.
        Objects.requireNonNull(measurementService, "null reference");
        Activity activity = this.activity;
        measurementService.notifyActivityCreated(new b_2<>(activity), bundle, activityTimestamp);
    }

    public ActivityCreatedTask(ActivityCallbacks callbacks, Bundle extras, Activity activity) {
        super(callbacks.host, true);
        this.callbacks = callbacks;
        this.extras = extras;
        this.activity = activity;
    }
}
