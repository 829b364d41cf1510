/*
 * Task that asks the host's service for conditional user properties, giving the BundleFuture as
 * the reply callback.
 */
package measurement.bridge;

import android.os.RemoteException;

import java.util.Objects;

public final class SendEventWithCallbackTask extends MeasurementTask {
    public final ServiceHost host;
    public final String origin;
    public final String name;
    public final BundleFuture future;

    public SendEventWithCallbackTask(ServiceHost host, String eventOrigin, String eventName, BundleFuture future) {
        super(host, true);
        this.host = host;
        this.origin = eventOrigin;
        this.name = eventName;
        this.future = future;
    }

    @Override
    public final void cancel() {
        // Completing with null wakes a thread blocked in awaitResult at once, so it returns null
        // instead of waiting out its timeout.
        future.setResult(null);
    }

    @Override
    public final void run() throws RemoteException {
        MeasurementService measurementService = host.measurementService;
        Objects.requireNonNull(measurementService, "null reference");
        measurementService.getConditionalUserProperties(origin, name, future);
    }
}
