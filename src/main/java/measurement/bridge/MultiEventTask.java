/*
 * Task whose kind picks one of three service calls: kinds 0 and 1 push a Bundle through a
 * ServiceHost owner, and any other kind reports an activity stop through an ActivityCallbacks
 * owner.
 */
package measurement.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import do_.b_2;

import java.util.Objects;

public final class MultiEventTask extends MeasurementTask {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public MultiEventTask(ActivityCallbacks callbacks, Activity activity) {
        super(callbacks.host, true);
        this.kind = 2;
        this.owner = callbacks;
        this.payload = activity;
    }

    /**
     * Only kinds 0 and 1 fit this constructor: any other kind makes run cast the ServiceHost owner
     * to ActivityCallbacks and throw ClassCastException.
     */
    public MultiEventTask(ServiceHost host, Bundle newCurrentData, int kind) {
        super(host, true);
        this.kind = kind;
        this.owner = host;
        this.payload = newCurrentData;
    }

    @Override
    public final void run() throws RemoteException {
        // Kind 0 goes to setConditionalUserProperty and 1 to setDefaultEventParameters, both with
        // the inherited timestamp; the stop branch passes activityTimestamp instead, e.g.
        // onActivityStopped builds kind 2 and lands there.
        switch (kind) {
            case 0:
                MeasurementService measurementService = ((ServiceHost) owner).measurementService;
                Objects.requireNonNull(measurementService, "null reference");
                measurementService.setConditionalUserProperty((Bundle) payload, timestamp);
                break;
            case 1:
                MeasurementService measurementService2 = ((ServiceHost) owner).measurementService;
                Objects.requireNonNull(measurementService2, "null reference");
                measurementService2.setDefaultEventParameters((Bundle) payload, timestamp);
                break;
            default:
                MeasurementService measurementService3 = ((ActivityCallbacks) owner).host.measurementService;
                Objects.requireNonNull(measurementService3, "null reference");
                Activity activity = (Activity) payload;
                measurementService3.notifyActivityStopped(new b_2<>(activity), activityTimestamp);
        }
    }
}
